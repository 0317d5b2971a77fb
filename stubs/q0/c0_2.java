package q0;

/** Stands for the camera library's camera info; o() is its lens facing. */
public abstract class c0_2 {
    public abstract int o();
}
