package re;

/** Stand-in for the Flutter app lifecycle state enum (generated name), in its order. */
public enum a_2 {
    DETACHED, RESUMED, INACTIVE, HIDDEN, PAUSED
}
