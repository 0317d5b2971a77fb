package q0;

/** Stands for a camera library interface. */
public interface j1_2 {
}
