package futures;

/** Stands for a library future callback. */
public interface FutureCallback {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}
