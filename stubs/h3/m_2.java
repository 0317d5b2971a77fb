package h3;

/** Stand-in for the media player's listener holder (generated name): listener a, pending flags b, c when flags are pending, d once released. */
public final class m_2 {
    public final Object a;
    public i_2 b = new i_2();
    public boolean c;
    public boolean d;

    public m_2(Object listener) {
        a = listener;
    }
}
