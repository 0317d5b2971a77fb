package g5;

import java.util.function.Consumer;

/** Stand-in for a media player event (generated name); kind 21 reports that release timed out. */
public final class d_2 implements Consumer<Object> {
    public final int kind;

    public d_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object listener) {
        ((e3.j0_2) listener).onPlayerError(new e3.f0_2("Player release timed out."));
    }
}
