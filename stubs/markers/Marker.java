package markers;

/** Stands for kotlinx.coroutines' internal Symbol (not reachable from Java under a type of its own). */
public final class Marker {
    public final String symbol;

    public Marker(String symbol) {
        this.symbol = symbol;
    }
}
