package camerainfo;

/** Stands for the camera library's camera info under another name of q0.c0_2. */
public abstract class LensFacing extends q0.c0_2 {
}
