package camera;

/** Stand-in for the camera library's auto-focus state (made-up name). */
public enum AfState {
    INACTIVE, SCANNING, PASSIVE_FOCUSED, LOCKED_FOCUSED, LOCKED_NOT_FOCUSED
}
