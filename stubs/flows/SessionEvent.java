package flows;

/** Stands for a library flow collector. */
public interface SessionEvent {
}
