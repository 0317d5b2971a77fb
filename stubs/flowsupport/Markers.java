package flowsupport;

import markers.Marker;

/** Stands for kotlinx.coroutines' NULL symbol, which state flows hold in place of null. */
public final class Markers {
    public static final Marker NULL = new Marker("NULL");

    private Markers() {
    }
}
