package eventstore;

/** Stand-in for the event transport's event store as the metrics see it (made-up name). */
public interface StoreProvider {
}
