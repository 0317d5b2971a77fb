package h0;

import kotlinx.coroutines.CoroutineScope;

/** Stands for the camera library's stream event handler: its scope e, and a that is told of events. */
public class u_2 {
    public final CoroutineScope e;
    public int told;

    public u_2(CoroutineScope scope) {
        this.e = scope;
    }

    public void a(Object event) {
        told++;
    }
}
