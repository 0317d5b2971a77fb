package k0;

/** Stands for the camera library's use case. */
public abstract class b2 {
}
