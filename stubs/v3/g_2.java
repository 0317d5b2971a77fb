package v3;

/** Stand-in for the media player's bandwidth meter (generated name): dispatcher c. */
public final class g_2 {
    public final d_2 c = new d_2();
}
