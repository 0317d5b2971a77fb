package e0;

import java.util.ArrayList;
import java.util.List;

/** Stands for the camera pipe's state holder: lock e, snapshot g, and b that publishes a state. */
public class r3_2 {
    public final Object e = new Object();
    public p3_2 g;
    public final List<l1_2> published = new ArrayList<>();

    public void b(l1_2 state) {
        published.add(state);
    }
}
