package api;

/** Stands for a Play services client connection that processes its queue. */
public abstract class ClientConnection {
    public ApiClient client;

    public abstract void process();
}
