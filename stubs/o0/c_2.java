package o0;

/** Stands for the camera library's outcome of an unsupported feature group. */
public class c_2 {
}
