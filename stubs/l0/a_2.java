package l0;

/** Stands for the camera library's group-able feature. */
public interface a_2 {
}
