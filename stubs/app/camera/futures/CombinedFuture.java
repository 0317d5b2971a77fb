package app.camera.futures;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** Stands for the futures library's list future: it completes with all results once every future has. */
public class CombinedFuture extends CompletableFuture<List<Object>> {
    /**
     * allMustSucceed is ignored here, so any failure fails the whole future; the library instead
     * puts null for a failed input when it is false.
     */
    public CombinedFuture(ArrayList<CompletableFuture<?>> futures, boolean allMustSucceed, Executor executor) {
        CompletableFuture.allOf(futures.toArray(new CompletableFuture[0])).whenCompleteAsync((ignored, error) -> {
            if (error != null) {
                completeExceptionally(error);
                return;
            }
            List<Object> results = new ArrayList<>();
            for (CompletableFuture<?> future : futures) {
                results.add(future.join());
            }
            complete(results);
        }, executor);
    }
}
