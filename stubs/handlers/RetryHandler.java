package handlers;

/** Stand-in for the event store's database task (made-up name). */
public interface RetryHandler {
    Object runDatabaseTask();
}
