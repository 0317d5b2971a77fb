package callbacks;

/** Stands for a Play services client whose calls answer through a callback binder. */
public interface CallbackClient extends gms.ServiceClient {
}
