package featurekinds;

/** Stands for the camera library's feature kinds. */
public enum FeatureKind {
    DYNAMIC_RANGE, FPS_RANGE, VIDEO_STABILIZATION, IMAGE_FORMAT, RECORDING_QUALITY
}
