package l3;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the media player's playlist timeline (generated name): one window per entry, d of them. */
public final class b1_2 extends e3.p0_2 {
    private final List<z_2> entries;
    public final int d;

    public b1_2(List playlist, s3.z0_2 shuffleOrder) {
        entries = new ArrayList<>(playlist);
        d = entries.size();
    }

    @Override
    public int o() {
        return d;
    }

    @Override
    public Object uid(int index) {
        return entries.get(index).a;
    }
}
