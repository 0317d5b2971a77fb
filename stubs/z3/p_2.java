package z3;

/** Stand-in for the media player's extractor output (generated name). */
public interface p_2 {
    void i();

    void m(x_2 seekMap);

    d0_2 p(int id, int type);
}
