package futures;

/** Stand-in for the futures library's completer resolver (made-up name): hooks a completer to its source and names the future. */
public interface FutureBinder {
    Object bindFuture(CompleterHandle completer);
}
