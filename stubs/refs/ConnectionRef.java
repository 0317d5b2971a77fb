package refs;

/** Stands for a Play services holder of a client connection. */
public class ConnectionRef {
    public Object connection;
}
