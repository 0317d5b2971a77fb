package camera;

/** Stand-in for the camera library's auto-exposure state (made-up name). */
public enum AeState {
    INACTIVE, SEARCHING, CONVERGED, LOCKED
}
