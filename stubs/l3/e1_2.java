package l3;

/** Stand-in for the media player's stream-volume manager (generated name); f() releases it. */
public final class e1_2 {
    public boolean released;

    public void f() {
        released = true;
    }
}
