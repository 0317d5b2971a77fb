package featurekinds;

import features.FeatureRequest;

/** Stands for the camera library's video stabilization feature and its modes. */
public abstract class StabilizationFeature implements FeatureRequest {
    public final Mode mode;

    protected StabilizationFeature(Mode mode) {
        this.mode = mode;
    }

    @Override
    public FeatureKind getType() {
        return FeatureKind.VIDEO_STABILIZATION;
    }

    /** Stabilization modes. */
    public enum Mode {
        OFF, ON, PREVIEW
    }
}
