package m3;

import java.util.function.Consumer;

/** Stand-in for a media player analytics event (generated name); the stand-in collector has no analytics listeners to call. */
public final class b_2 implements Consumer<Object> {
    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
    }
}
