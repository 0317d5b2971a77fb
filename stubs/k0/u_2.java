package k0;

/** Stands for CameraX's internal initialisation state. */
public enum u_2 {
    UNINITIALIZED,
    INITIALIZING,
    INITIALIZING_ERROR,
    INITIALIZED,
    SHUTDOWN
}
