package util;

import execution.ExecutionContext;
import kotlin.coroutines.CoroutineContext;

/** Stands for kotlin.coroutines.CoroutineContext's plus. */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static ExecutionContext plus(CoroutineContext first, CoroutineContext second) {
        return new ExecutionContext(first.plus(second));
    }
}
