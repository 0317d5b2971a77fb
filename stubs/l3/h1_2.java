package l3;

/** Stand-in for the media player's wake or Wi-Fi lock manager (generated name); a(stayAwake) sets it. */
public final class h1_2 {
    public boolean stayAwake;

    public void a(boolean stayAwake) {
        this.stayAwake = stayAwake;
    }
}
