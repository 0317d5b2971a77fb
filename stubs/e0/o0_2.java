package e0;

import kotlinx.coroutines.flow.Flow;

/** Stands for the camera pipe's event source: its events, the channel f they are passed to, and h that is told of starts. */
public class o0_2 {
    public final Flow<Object> events;
    public final ch.a1_2 f = new ch.a1_2(null);
    public final ch.a1_2 h = new ch.a1_2(null);

    public o0_2(Flow<Object> events) {
        this.events = events;
    }
}
