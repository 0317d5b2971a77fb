package e0;

/** Stands for the camera pipeline's CameraStateClosed. */
public class m1_2 extends l1_2 {
}
