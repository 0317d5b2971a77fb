package o2;

/** Stands for a session-state type of the Firebase sessions library that SessionCheckTask tests. */
public interface y0 {
}
