package jobs;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

/** Stands for kotlinx.coroutines' Job; onCompletion is its invokeOnCompletion. */
public interface ChannelJob extends Job {
    default DisposableHandle onCompletion(Function1<? super Throwable, Unit> handler) {
        return invokeOnCompletion(handler);
    }
}
