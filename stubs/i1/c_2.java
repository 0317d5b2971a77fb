package i1;

/** Stands for AndroidX CardView's shadow padding: a horizontal, b vertical, widened for round corners when asked. */
public final class c_2 {
    private static final double COS_45 = Math.cos(Math.toRadians(45));

    private c_2() {
    }

    public static float a(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize + (1 - COS_45) * cornerRadius) : maxShadowSize;
    }

    public static float b(float maxShadowSize, float cornerRadius, boolean addPaddingForCorners) {
        return addPaddingForCorners ? (float) (maxShadowSize * 1.5f + (1 - COS_45) * cornerRadius) : maxShadowSize * 1.5f;
    }
}
