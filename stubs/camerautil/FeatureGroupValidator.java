package camerautil;

import camerainfo.LensFacing;
import cameraerrors.CameraStateException;
import groups.FeatureGroup;
import usecases.SessionConfig;

/** Stands for the camera library's check of a feature group against a camera; this stand-in's camera has no further limits. */
public final class FeatureGroupValidator {
    private FeatureGroupValidator() {
    }

    public static void validate(LensFacing cameraInfo, SessionConfig config, FeatureGroup group) throws CameraStateException {
        if (cameraInfo == null) {
            throw new CameraStateException("No camera");
        }
    }
}
