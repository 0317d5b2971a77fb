package h3;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

/** Stand-in for the media player's listener set (generated name): holders d, iteration event c. */
public final class n_2 {
    public final CopyOnWriteArraySet<m_2> d = new CopyOnWriteArraySet<>();
    public final l_2 c;

    public n_2(l_2 iterationFinished) {
        c = iterationFinished;
    }

    public void a(Object listener) {
        d.add(new m_2(listener));
    }

    /** Thread check; the stand-in's listeners are called on the caller's thread. */
    public void f() {
    }

    /** Sends one event with its flag to every listener not yet released, then the iteration event. */
    public void e(int flag, Consumer<Object> event) {
        for (m_2 holder : d) {
            if (!holder.d) {
                holder.b.flags.add(flag);
                holder.c = true;
                event.accept(holder.a);
            }
        }
        for (m_2 holder : d) {
            if (!holder.d && holder.c) {
                holder.c = false;
                c.a(holder.a, holder.b.c());
                holder.b = new i_2();
            }
        }
    }

    /** Releases every holder. */
    public void d() {
        for (m_2 holder : d) {
            holder.d = true;
        }
        d.clear();
    }
}
