package callbacks;

/** Stand-in for the camera library's presence-fetch block (made-up name) of a given kind. */
public final class PresenceFetch {
    public final presence.PresenceFetcher fetcher;
    public final futures.CompleterHandle completer;
    public final int kind;

    public PresenceFetch(presence.PresenceFetcher fetcher, futures.CompleterHandle completer, Object continuation, int kind) {
        this.fetcher = fetcher;
        this.completer = completer;
        this.kind = kind;
    }
}
