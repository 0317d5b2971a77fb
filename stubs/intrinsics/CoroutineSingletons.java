package intrinsics;

/** Stands for Kotlin's CoroutineSingletons, under a second name of eg.a_2. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = eg.a_2.COROUTINE_SUSPENDED;

    private CoroutineSingletons() {
    }
}
