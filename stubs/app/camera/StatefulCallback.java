package app.camera;

import kotlin.jvm.functions.Function1;

/**
 * Stands for a camera library callback sharing one class: kind 5 completes the close request it
 * wraps when told; kind 15, a job's completion handler, completes its completer with Unit, the
 * job's failure or its cancellation; as the scanner's rotation listener it keeps the last
 * rotation it was told.
 */
public class StatefulCallback implements Function1<Throwable, kotlin.Unit> {
    public final int kind;
    public final Object target;
    public int rotation = -1;

    public StatefulCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public kotlin.Unit invoke(Throwable cause) {
        if (kind == 5) {
            ((e0.g3_2) target).b.complete();
        } else if (kind == 15) {
            futures.CompleterHandle completer = (futures.CompleterHandle) target;
            if (cause == null) {
                completer.set(kotlin.Unit.INSTANCE);
            } else if (cause instanceof java.util.concurrent.CancellationException) {
                completer.setCancelled();
            } else {
                completer.setException(cause);
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public void onRotationChanged(int rotation) {
        this.rotation = rotation;
    }
}
