package callbacks;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stand-in for the camera library's presence-fetch block (made-up name) of a given kind: runs the
 * fetcher's fetch and completes the completer with its data, its failure or its cancellation.
 */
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
        try {
            completer.set(fetcher.fetch.call());
        } catch (CancellationException cancelled) {
            completer.setCancelled();
        } catch (Exception failure) {
            completer.setException(failure);
        }
        return Unit.INSTANCE;
    }
}
