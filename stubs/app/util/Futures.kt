// Stands for the futures library's await on a future: kotlinx.coroutines' own does the work.
package app.util

import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.future.await as awaitFuture

suspend fun <T> CompletableFuture<T>.await(): T = awaitFuture()
