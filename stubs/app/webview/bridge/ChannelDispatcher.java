package app.webview.bridge;

/** Stand-in for a library callback class (made-up name) of a given kind. */
public class ChannelDispatcher {
    public final int kind;

    public ChannelDispatcher(int kind) {
        this.kind = kind;
    }
}
