package m0;

/** Stands for the camera library's use-case types. */
public enum g_2 {
    PREVIEW, IMAGE_CAPTURE, VIDEO_CAPTURE, IMAGE_ANALYSIS, STREAM_SHARING, UNDEFINED;

    public static final Object Companion = new Object();
}
