package calls;

/** Stands for Play services' remote call: runs against a client and completes a task. */
public interface RemoteCall {
    void accept(Object client, Object task);
}
