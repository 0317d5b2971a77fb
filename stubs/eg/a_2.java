package eg;

/**
 * Stands for Kotlin's CoroutineSingletons. COROUTINE_SUSPENDED is Kotlin's own marker, so it is
 * typed Object: a variable that holds it is an Object too.
 */
public final class a_2 {
    public static final Object COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private a_2() {
    }
}
