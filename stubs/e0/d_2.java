package e0;

/** Stands for the camera pipe's camera. */
public interface d_2 {
}
