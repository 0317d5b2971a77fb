/*
 * Gathers many small suspend bodies as top-level functions and runs them through one class,
 * CameraCoroutine, which picks a body by its integer kind and casts its single argument to that
 * body's parameter type. The bodies cover several jobs: shutting down a camera session's executor
 * and waiting for its surface manager to stop, awaiting futures, deferreds and channels,
 * collecting service and camera state flows, asking for the notification permission, closing a
 * shared resource after a grace delay, shutting down camera backends and reading stored config.
 * The class's i() starts the chosen body as a coroutine with the caller's continuation. The
 * companion only forwards the app context and the readiness check to CoreLoader.
 */
package app.camera

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import app.bridge.SessionOps
import app.camera.backend.CameraBackends
import app.camera.core.StreamPair
import app.camera.futures.CombinedFuture
import app.camera.futures.FutureUtils
import app.camera.graph.CameraCloser
import app.camera.graph.CameraConnection
import app.camera.graph.CameraEventSource
import app.camera.graph.ConfigCameraState
import app.camera.graph.ConfigDefaultState
import app.camera.graph.ConfigEmptyState
import app.camera.graph.ConfigFetchedState
import app.camera.graph.ConfigState
import app.camera.graph.ContinuationCallback
import app.camera.graph.OpenResult
import app.camera.graph.PendingClose
import app.camera.surface.WrapperItem
import app.config.ConfigDataHolder
import app.core.AppHolder
import app.core.CloseListener
import app.data.CameraDataHolder
import app.flow.FlowWrapper
import app.monitor.ItemsIoTask
import app.monitor.ServiceMonitor
import app.notify.NotificationPermissionRequester
import app.notify.ServiceStateSubscriber
import app.service.ChannelResultHandler
import app.service.ServiceController
import app.service.SessionCheckTask
import app.session.SharedResource
import app.sync.SyncTask
import dispatch.TaskHandler
import app.util.DirectExecutor
import app.util.Logger
import app.util.PermissionCompat
import app.util.await
import app.work.WorkScheduler
import com.zenvonor.client.TileService
import com.zenvonor.client.core.CoreLoader
import android.content.Context
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Tears down the owner's executor only if its state says it was created, so an executor that was
 * never used is not built just to be closed. It then asks the surface manager to stop and suspends
 * on its stop signal. A second close that arrives while a stop is in progress reuses the existing
 * signal and does not reset anything again.
 */
internal suspend fun closeCameraSession(owner: WrapperHolder) {
    if (Logger.isDebugEnabled("CXCP")) Log.d("CXCP", "Closing $owner")
    val threads = owner.threads
    if (threads.executorState.isCreated()) {
        val executorService = threads.executor()
        // An AutoCloseable executor is closed directly; any other executor must be an
        // ExecutorService, otherwise this throws IllegalArgumentException.
        if (executorService is AutoCloseable) {
            executorService.close()
        } else {
            if (executorService !is ExecutorService) {
                throw IllegalArgumentException()
            }

            // Shuts the executor down and waits until it has terminated.
            if (executorService != ForkJoinPool.commonPool()) {
                // The common ForkJoinPool is left alone, because shutting it down has no effect.
                var isInterrupted = false
                var isTerminated = executorService.isTerminated()
                if (!isTerminated) {
                    executorService.shutdown()
                    // Waits in one-day slices until the executor terminates. The first interrupt
                    // calls shutdownNow and records the interrupt; later interrupts are swallowed
                    // and the wait goes on. The thread's interrupt flag is set again only after
                    // termination.
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS)
                        } catch (e: InterruptedException) {
                            if (!isInterrupted) {
                                executorService.shutdownNow()
                                isInterrupted = true
                            }
                        }
                    }
                    if (isInterrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
        }
    }

    val useCaseSurfaceManager = owner.surfaceManager.value

    // The check-and-set runs under the manager's lock, so two concurrent closes cannot both create
    // a signal. For example, a second close finds stopSignal already set, logs a warning and waits
    // on the first close's signal.
    val stopSignal = synchronized(useCaseSurfaceManager.lock) {
        val existingSignal = useCaseSurfaceManager.stopSignal
        if (existingSignal != null) {
            if (Logger.isWarnEnabled()) Log.w(
                "CXCP", "UseCaseSurfaceManager is already stopping!"
            )
            existingSignal
        } else {
            // The setup job is cancelled, the session state is reset and the pending config is
            // dropped before the new signal is stored and onStopRequested is called.
            useCaseSurfaceManager.setupJob?.cancel(null)

            useCaseSurfaceManager.sessionState.reset()
            useCaseSurfaceManager.pendingConfig = null

            val newSignal = CompletableDeferred<Unit>()
            useCaseSurfaceManager.stopSignal = newSignal
            useCaseSurfaceManager.onStopRequested()
            newSignal
        }
    }

    // Waits outside the lock, so the lock stays free for whatever completes the signal.
    stopSignal.await()
}

/**
 * Waits on every wrapper's completion future together through one CombinedFuture that runs on a
 * direct executor, and returns what that combined future yields.
 */
internal suspend fun awaitWrappers(wrappers: List<WrapperItem>): Any? {
    val futures = wrappers.map { wrapper ->
        FutureUtils.nonCancelling(wrapper.completionFuture())
    }
    val combinedFuture = CombinedFuture(ArrayList(futures), false, DirectExecutor.get())
    return combinedFuture.await()
}

/**
 * Suspends until ChannelResultHandler resumes the continuation with the channel's reply to
 * "getVpnOptions", which is sent with no arguments.
 */
internal suspend fun requestVpnOptions(channel: SessionOps): Any? =
    suspendCancellableCoroutine<Any?> { continuation ->
        channel.invokeMethod("getVpnOptions", null, ChannelResultHandler(0, continuation))
    }

/**
 * The return type is Nothing because collecting ServiceController.state never returns normally, so
 * this body ends only through cancellation or an exception.
 */
internal suspend fun collectTileState(tile: TileService): Nothing {
    ServiceController.initialize()
    ServiceController.state.collect(TaskHandler(1, tile))
}

internal suspend fun invokeBlock(block: suspend () -> Any?): Any? = block()

internal suspend fun collectFlow(flow: Flow<*>) {
    flow.collect()
}

/**
 * Suspends until a camera state passes the SessionCheckTask predicate and only then releases the
 * handle. If the flow ends without a match, first throws NoSuchElementException and the release is
 * not reached.
 */
internal suspend fun dispatchSessionCheck(closer: CameraCloser) {
    val channel = closer.camera.state
    channel.first(SessionCheckTask(2, null, 5) as suspend (Any?) -> Boolean)
    closer.handle.release()
}

/**
 * Passes each event to the TaskHandler until the events flow ends or the coroutine is cancelled.
 */
internal suspend fun notifyLoop(source: CameraEventSource) {
    source.events.collect(TaskHandler(3, source))
}

/**
 * Finishes two seconds after closed completes; cancellation during either wait ends it early.
 */
internal suspend fun awaitCloseThenDelay(pending: PendingClose) {
    pending.closed.await()
    delay(2000L)
}

/**
 * Takes the first ConfigState that passes the predicate and maps it by subtype. A camera state
 * keeps the connection, with result code 2 and no reason. A default or fetched state aborts the
 * connection and returns its reason with code 1. An empty state aborts the connection and then
 * throws. The when has no else branch, so a new ConfigState subtype stops it from compiling.
 */
internal suspend fun delayedCheck(connection: CameraConnection): OpenResult {
    val cameraState = connection.state.first(SessionCheckTask(2, null, 7) as suspend (ConfigState) -> Boolean)
    return when (cameraState) {
        is ConfigCameraState -> {
            OpenResult(connection, null, 2)
        }

        is ConfigDefaultState -> {
            connection.abort()
            OpenResult(null, cameraState.reason, 1)
        }

        is ConfigFetchedState -> {
            connection.abort()
            OpenResult(null, cameraState.reason, 1)
        }

        is ConfigEmptyState -> {
            connection.abort()
            throw IllegalStateException("Unexpected CameraState: $cameraState")
        }
    }
}

/**
 * The callback is stored and the cancellation hook is installed before any branch runs, because
 * most branches call finish() at once.
 */
internal suspend fun requestNotificationPermission(requester: NotificationPermissionRequester) {
    suspendCancellableCoroutine<Unit> { continuation ->
        val callback = ContinuationCallback(4, continuation)
        requester.pendingCallback = callback
        continuation.invokeOnCancellation(CancellationCallback(requester, 2, callback))
        // Below API 33, POST_NOTIFICATIONS is not a runtime permission, so there is nothing to ask
        // for.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            requester.finish()
        } else {
            val application = AppHolder.application!!
            if (PermissionCompat.checkSelfPermission(application, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                requester.finish()
            } else if (requester.requestAttempted) {
                requester.finish()
            } else {
                val activity = requester.activityRef?.get() as Activity?
                if (activity == null) {
                    requester.finish()
                } else {
                    try {
                        PermissionCompat.requestPermissions(activity, arrayOf(
                            "android.permission.POST_NOTIFICATIONS"
                        ), 1002)
                    } catch (e: Exception) {
                        // Only the exception's class name is logged; the failure then falls back
                        // to finish() like the branches that never prompt.
                        AppHolder.log("Notification permission request failed: " + e.javaClass.simpleName)
                        requester.finish()
                    }
                }
            }
        }
    }
}

/**
 * Like collectTileState, this ends only through cancellation or an exception.
 */
internal suspend fun collectServiceState(subscriber: ServiceStateSubscriber): Nothing {
    ServiceController.state.collect(TaskHandler(5, subscriber))
}

internal suspend fun awaitCompletable(deferred: CompletableDeferred<*>): Any? = deferred.await()

/**
 * Suspends until an element arrives and throws ClosedReceiveChannelException if the channel is
 * closed without one.
 */
internal suspend fun receiveFromChannel(channel: ReceiveChannel<*>): Any? = channel.receive()

internal suspend fun runSyncTask(task: SyncTask) {
    task.execute()
}

internal suspend fun processWork(scheduler: WorkScheduler) {
    scheduler.process()
}

internal suspend fun runMessagingTask(messaging: com.google.firebase.messaging.o_2) {
    // Runs CoroutineTask kind 13 in a new scope and returns only after every child it launches has
    // completed.
    coroutineScope(CoroutineTask(messaging, null, 13) as suspend CoroutineScope.() -> Unit)
}

internal suspend fun invokeLambda(block: suspend () -> Any?): Any? = block()

internal suspend fun awaitDeferred(deferred: Deferred<*>): Any? = deferred.await()

/**
 * Waits one second, then closes the resource only if it is still open and unused. If a user takes
 * it during the delay (useCount 1), the call returns and the resource stays open.
 */
internal suspend fun closeAfterDelay(resource: SharedResource) {
    delay(1000L)
    synchronized(resource.lock) {
        if (resource.closed || resource.useCount != 0) {
            return
        }
        resource.pendingValue = null
        // Only the call that flips closed to true gets past the lock to notify the listener; the
        // listener is called outside the lock.
        resource.closed = true
    }
    (resource.listener as CloseListener).onClosed()
}

internal suspend fun processItemsOnIo(items: ArrayList<*>) {
    // Runs ItemsIoTask on the IO dispatcher, and the caller stays suspended until it finishes.
    withContext(Dispatchers.IO, ItemsIoTask(items, null) as suspend CoroutineScope.() -> Unit)
}

/**
 * Builds a callback flow from the service through CallbackAdapter, wraps it, and applies
 * transformLatest, so each new upstream value cancels the FlowTask transform still running for the
 * previous one. Each result reaches the TaskHandler. This body runs until the upstream ends or the
 * coroutine is cancelled.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal suspend fun monitorService(monitor: ServiceMonitor) {
    val service = monitor.service
    val adapter = CallbackAdapter(11)
    val events = callbackFlow(CoroutineTask(adapter, service, null, 5) as suspend ProducerScope<Any?>.() -> Unit)
    val wrapped = FlowWrapper(28, events)
    val latest = wrapped.transformLatest(FlowTask(monitor, null, 17) as suspend FlowCollector<Any?>.(Any?) -> Unit)
    latest.collect(TaskHandler(7, monitor))
}

internal suspend fun shutdownStreams(pair: StreamPair) {
    // A null stream is skipped; if primary throws, secondary is not shut down.
    pair.primary?.shutdown()
    pair.secondary?.shutdown()
}

/**
 * For each backend, cancels its graph scope right away and then starts the backend's shutdown body
 * in its own threads scope. awaitAll waits for every backend and rethrows the first failure. Those
 * bodies are not children of the caller, so cancelling the caller does not cancel them. An empty
 * map returns at once.
 */
internal suspend fun cameraBackendsShutdown(cameraBackends: CameraBackends) {
    Log.d("CXCP", "CameraBackends#shutdown")
    cameraBackends.backends.entries.map { entry ->
        val camera2Backend = entry.value
        Log.d("CXCP", "Camera2Backend#shutdownAsync")
        camera2Backend.graphThreads.scope.cancel()
        camera2Backend.threads.scope.async(
            block = CoroutineTask(camera2Backend, null, 9) as suspend CoroutineScope.() -> Any?
        )
    }.awaitAll()
}

internal suspend fun fetchCameraData(holder: CameraDataHolder): Any? = holder.source.load()

/**
 * Returns an empty map when the data store emits nothing or its first value is null.
 */
internal suspend fun readStoredConfig(holder: ConfigDataHolder): Any? {
    val stored = holder.dataStore.data.firstOrNull()
    return stored?.asMap() ?: emptyMap<Any?, Any?>()
}

/**
 * The coroutine bodies of this file sharing one class; the kind selects the function above it runs,
 * in the order they are written. The core's context and ready gate are CoreLoader's.
 */
class CameraCoroutine(
    @JvmField val argument: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @JvmField val kind: Int,
) : ng.p_2 {

    /** Starts the body with [completion] as its continuation, as a suspend lambda's invoke does. */
    @Suppress("UNCHECKED_CAST")
    override fun i(scope: Any?, completion: Any?): Any? =
        this::run.startCoroutineUninterceptedOrReturn(scope, completion as Continuation<Any?>)

    /**
     * The casts are unchecked: an argument of the wrong type fails with ClassCastException only
     * when the body starts, and an unknown kind throws. The scope parameter is ignored, and each
     * body suspends in the caller's continuation.
     */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun run(scope: Any?): Any? = when (kind) {
        0 -> closeCameraSession(argument as WrapperHolder)
        1 -> awaitWrappers(argument as List<WrapperItem>)
        2 -> requestVpnOptions(argument as SessionOps)
        3 -> collectTileState(argument as TileService)
        4 -> invokeBlock(argument as suspend () -> Any?)
        5 -> collectFlow(argument as Flow<*>)
        6 -> dispatchSessionCheck(argument as CameraCloser)
        7 -> notifyLoop(argument as CameraEventSource)
        8 -> awaitCloseThenDelay(argument as PendingClose)
        9 -> delayedCheck(argument as CameraConnection)
        10 -> requestNotificationPermission(argument as NotificationPermissionRequester)
        11 -> collectServiceState(argument as ServiceStateSubscriber)
        12 -> awaitCompletable(argument as CompletableDeferred<*>)
        13 -> receiveFromChannel(argument as ReceiveChannel<*>)
        14 -> runSyncTask(argument as SyncTask)
        15 -> processWork(argument as WorkScheduler)
        16 -> runMessagingTask(argument as com.google.firebase.messaging.o_2)
        17 -> invokeLambda(argument as suspend () -> Any?)
        18 -> awaitDeferred(argument as Deferred<*>)
        19 -> closeAfterDelay(argument as SharedResource)
        20 -> processItemsOnIo(argument as ArrayList<*>)
        21 -> monitorService(argument as ServiceMonitor)
        22 -> shutdownStreams(argument as StreamPair)
        23 -> cameraBackendsShutdown(argument as CameraBackends)
        24 -> fetchCameraData(argument as CameraDataHolder)
        25 -> readStoredConfig(argument as ConfigDataHolder)
        else -> throw IllegalStateException("CameraCoroutine kind $kind")
    }

    companion object {
        @JvmStatic
        var appContext: Context?
            get() = CoreLoader.appContext
            set(value) {
                CoreLoader.appContext = value
            }

        /**
         * Reads isGoVariantUsable on every call; nothing is cached here.
         */
        @JvmStatic
        fun isCoreReady(): Boolean = CoreLoader.INSTANCE.isGoVariantUsable
    }
}
