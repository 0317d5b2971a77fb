package groups;

import m0.g_2;

/** Stands for the camera library's use-case types under another name; m0.g_2 holds them. */
public final class FeatureType {
    public static final g_2 PREVIEW = g_2.PREVIEW;
    public static final g_2 IMAGE_CAPTURE = g_2.IMAGE_CAPTURE;
    public static final g_2 VIDEO_CAPTURE = g_2.VIDEO_CAPTURE;
    public static final g_2 IMAGE_ANALYSIS = g_2.IMAGE_ANALYSIS;

    private FeatureType() {
    }
}
