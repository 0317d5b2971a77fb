package m3;

import java.util.function.Consumer;

/** Stand-in for the media player's analytics collector (generated name), with no analytics listeners: handler h, i once a seek was reported. */
public final class f_2 {
    public final h3.x_2 h;
    public boolean i;

    public f_2(h3.x_2 handler) {
        h = handler;
    }

    public a_2 f() {
        return new a_2();
    }

    public void k(a_2 eventTime, int eventFlag, Consumer<Object> event) {
    }
}
