package engine;

/** Stands for the chat socket engine's ready states. */
public enum ReadyState {
    OPENING, OPEN, CLOSING, CLOSED
}
