package callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Stand-in for the camera library's presence-fetch block (made-up name) of a given kind; the stand-in has no camera to ask. */
public final class PresenceFetch implements Function2<Object, Object, Object> {
    public final presence.PresenceFetcher fetcher;
    public final futures.CompleterHandle completer;
    public final int kind;

    public PresenceFetch(presence.PresenceFetcher fetcher, futures.CompleterHandle completer, Object continuation, int kind) {
        this.fetcher = fetcher;
        this.completer = completer;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
