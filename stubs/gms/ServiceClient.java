package gms;

/** Stands for a Play services client and the service it is bound to. */
public interface ServiceClient {
    Object getService();
}
