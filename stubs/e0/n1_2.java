package e0;

/** Stands for the camera pipeline's CameraStateClosing. */
public class n1_2 extends l1_2 {
}
