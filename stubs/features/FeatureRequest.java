package features;

import camerainfo.LensFacing;
import featurekinds.FeatureKind;
import usecases.SessionConfig;

/** Stands for the camera library's group-able feature under another name of l0.a_2: its kind, and whether a camera supports it. */
public interface FeatureRequest extends l0.a_2 {
    FeatureKind getType();

    boolean isSupported(SessionConfig config, LensFacing cameraInfo);
}
