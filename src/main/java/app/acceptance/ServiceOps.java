package app.acceptance;

/**
 * Both operations are suspend functions: each takes the caller's continuation as its only argument
 * and returns an untyped Object.
 */
public interface ServiceOps {

    Object startUp(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object tearDown(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

}
