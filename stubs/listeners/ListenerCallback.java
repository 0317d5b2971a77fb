package listeners;

import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Deferred;

/**
 * Stand-in for the futures library's completion handler (made-up name) of a given kind, for a
 * completer and its source: when the source Deferred ends, the completer gets its value, its
 * failure, or its cancellation.
 */
public final class ListenerCallback implements Function1<Throwable, Unit> {
    public final futures.CompleterHandle completer;
    public final int kind;
    public final Object source;

    public ListenerCallback(futures.CompleterHandle completer, int kind, Object source) {
        this.completer = completer;
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Unit invoke(Throwable cause) {
        if (cause == null) {
            completer.set(((Deferred<?>) source).getCompleted());
        } else if (cause instanceof CancellationException) {
            completer.setCancelled();
        } else {
            completer.setException(cause);
        }
        return Unit.INSTANCE;
    }
}
