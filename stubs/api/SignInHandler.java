package api;

import common.ResultCode;

/** Stands for a Play services sign-in handler and the callbacks it reports to. */
public class SignInHandler {
    public Callbacks callbacks;

    public interface Callbacks {
        void onResult(ResultCode result);
    }
}
