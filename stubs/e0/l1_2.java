package e0;

/** Stands for the camera pipeline's CameraState, the base of a camera's states. */
public abstract class l1_2 {
}
