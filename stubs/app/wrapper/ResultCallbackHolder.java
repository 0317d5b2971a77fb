package app.wrapper;

/** Stands for a library holder of a result callback. */
public class ResultCallbackHolder {
    /** Told the outcome. */
    public interface ResultCallback {
        void onSuccess(Object result);

        void onFailure(Throwable error);
    }
}
