package coroutines;

/** Stands for kotlin.coroutines.Continuation. */
public interface SuspendContinuation extends kotlin.coroutines.Continuation<Object> {
}
