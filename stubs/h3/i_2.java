package h3;

import java.util.HashSet;

/** Stand-in for the media player's flag-set builder (generated name). */
public final class i_2 {
    public final HashSet<Integer> flags = new HashSet<>();

    public Object c() {
        return new HashSet<>(flags);
    }
}
