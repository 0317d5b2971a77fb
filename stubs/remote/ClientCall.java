package remote;

/** Stands for Play services' remote call under another name; calls.RemoteCall does the work. */
public interface ClientCall extends calls.RemoteCall {
}
