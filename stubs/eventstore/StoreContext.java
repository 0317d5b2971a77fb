package eventstore;

/** Stand-in for the event transport's event store as the clean-up and scheduling see it (made-up name). */
public interface StoreContext {
}
