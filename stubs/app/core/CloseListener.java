package app.core;

/** Stands for a library listener told when a shared resource has closed. */
public interface CloseListener {
    void onClosed();
}
