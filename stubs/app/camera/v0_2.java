package app.camera;

/** Stands for a camera library value handed to f7.l_2 by WrapperHolder.m. */
public class v0_2 {
}
