package e0;

/** Stands for the camera pipeline's CameraState, the base of a camera's states: unopened, open, closing, closed. */
public abstract sealed class l1_2 permits m1_2, n1_2, o1_2, v1_2 {
}
