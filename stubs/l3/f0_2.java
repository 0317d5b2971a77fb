package l3;

/** Stand-in for the media player's seek position (generated name). */
public final class f0_2 {
    public final e3.p0_2 timeline;
    public final int index;
    public final long positionUs;

    public f0_2(e3.p0_2 timeline, int index, long positionUs) {
        this.timeline = timeline;
        this.index = index;
        this.positionUs = positionUs;
    }
}
