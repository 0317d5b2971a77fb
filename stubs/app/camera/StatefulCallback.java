package app.camera;

import kotlin.jvm.functions.Function1;

/**
 * Stands for a camera library callback sharing one class: kind 5 completes the close request it
 * wraps when told; as the scanner's rotation listener it keeps the last rotation it was told.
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
        }
        return kotlin.Unit.INSTANCE;
    }

    public void onRotationChanged(int rotation) {
        this.rotation = rotation;
    }
}
