package v3;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the bandwidth meter's event dispatcher (generated name): entries b. */
public final class d_2 {
    public final CopyOnWriteArrayList<c_2> b = new CopyOnWriteArrayList<>();
}
