package se;

/** Stands for Flutter's MethodChannel.Result: the answer to one method call. */
public interface o_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
