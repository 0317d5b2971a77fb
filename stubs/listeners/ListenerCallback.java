package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Stand-in for the futures library's completion handler (made-up name) of a given kind, for a completer and its source. */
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
        return Unit.INSTANCE;
    }
}
