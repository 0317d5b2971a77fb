package zg;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

/** Stands for a completable kotlinx.coroutines Job (job); k fails it with a cause. */
public final class b1_2 {
    public final CompletableJob job = JobKt.Job(null);

    public boolean k(Throwable cause) {
        return job.completeExceptionally(cause);
    }
}
