package l3;

import java.util.List;

/** Stand-in for the media player's set-sources message (generated name): holders a, start index and position. */
public final class d0_2 {
    public final List<v0_2> a;
    public final s3.z0_2 shuffleOrder;
    public final int startIndex;
    public final long positionUs;

    public d0_2(List holders, s3.z0_2 shuffleOrder, int startIndex, long positionUs) {
        a = holders;
        this.shuffleOrder = shuffleOrder;
        this.startIndex = startIndex;
        this.positionUs = positionUs;
    }
}
