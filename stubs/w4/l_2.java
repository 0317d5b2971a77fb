package w4;

import z3.d0_2;

/** Stand-in for the media player's subtitle track output (generated name) around output; i marks it. */
public final class l_2 implements d0_2 {
    public final d0_2 output;
    public final i_2 factory;
    public boolean i;

    public l_2(d0_2 output, i_2 factory) {
        this.output = output;
        this.factory = factory;
    }
}
