package k0;

/** Stands for a camera library interface whose b() gives its q0.j1_2. */
public interface a0_2 {
    q0.j1_2 b();
}
