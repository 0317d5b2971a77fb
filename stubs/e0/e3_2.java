package e0;

/** Stands for the camera pipe's request to close a camera. */
public class e3_2 extends k1_2 {
}
