package camera;

/** Stand-in for the camera library's auto-white-balance state (made-up name). */
public enum AwbState {
    INACTIVE, METERING, CONVERGED, LOCKED
}
