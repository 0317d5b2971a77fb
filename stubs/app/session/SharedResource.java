package app.session;

/** Stands for a library resource shared by users: lock, use count, the value it holds, and the listener told when it closes. */
public class SharedResource {
    public final Object lock = new Object();
    public boolean closed;
    public int useCount;
    public Object pendingValue;
    public Object listener;
}
