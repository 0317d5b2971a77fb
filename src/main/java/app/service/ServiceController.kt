/*
 * Coordinates the VPN service through one state flow that moves from STOP to PENDING to START and
 * back, with a single Mutex guarding every change of state. A start looks up ServicePreparer and
 * VpnOptionsProvider plugins on the primary Flutter engine, then on the fallback engine. It
 * prepares the service on the main thread, configures it, and asks ServiceRepository to start the
 * engine, keeping the runtime that comes back. A stop asks ServiceRepository to stop the engine
 * and always ends in STOP with the runtime cleared. Kotlin's Mutex is not reentrant, so entry
 * points pick an action under the lock and run the locked handlers only after releasing it.
 */
package app.service

import app.core.AppHolder
import app.core.VpnError
import app.core.VpnException
import app.platform.VpnOptionsProvider
import app.platform.ServicePreparer
import app.platform.ServiceCommandChannel
import app.util.ServiceUtils
import com.zenvonor.client.service.models.VpnOptions
import io.flutter.embedding.engine.FlutterEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Service控制器对象
 *
 * 负责管理VPN服务的生命周期和状态控制。
 *
 * 作用：
 * - 统一管理VPN服务实例的状态机（STOP/PENDING/START）
 * - 控制服务的启动流程，包括配置验证、引擎启动、客户端通知
 * - 处理服务的停止流程，包括引擎关闭、客户端通知
 * - 维护服务运行时间
 * - 管理服务相关的协程任务
 */
object ServiceController {

    // 互斥锁，确保状态操作的线程安全
    private val mutex = Mutex()

    // 服务运行时间
    internal var runtimeMillis: Long = 0L

    // 是否已请求启动服务
    @JvmField
    var startRequested = false

    // 服务状态管理，使用StateFlow记录当前服务状态
    val state: MutableStateFlow<ServiceState> = MutableStateFlow(ServiceState.STOP)

    // 主Flutter引擎
    var primaryEngine: FlutterEngine? = null

    // 备用Flutter引擎
    @JvmField
    var fallbackEngine: FlutterEngine? = null

    // 当前服务相关的协程任务
    private var serviceJob: Job? = null

    // 主界面的回调，界面销毁时清除
    @JvmField
    var callback: Any? = null

    /**
     * 根据当前状态分派相应的操作
     *
     * - START状态：停止服务
     * - PENDING状态：无操作，等待状态稳定
     * - STOP状态：启动服务
     */
    suspend fun dispatchAction() {
        var action: (suspend () -> Result<Unit>)? = null
        mutex.withLock {
            action = when (state.value) {
                ServiceState.START -> ::handleStopServiceAction
                // PENDING gives no action, so a request that arrives while a start or stop is in
                // progress is dropped.
                ServiceState.PENDING -> null
                ServiceState.STOP -> ::handleStartServiceAction
            }
        }
        // 在释放锁之后执行，因为被调用的方法会再次加锁
        action?.invoke()
    }

    /**
     * 自动启动服务
     * 
     * 当服务处于停止状态且未请求启动时，
     * 启动一个协程任务，尝试连接已运行的服务引擎
     */
    suspend fun autoStart() = mutex.withLock {
        // This runs only when stopped and no start has been requested, and it cancels any earlier
        // probe job, so at most one waitForEngineStart job is tracked.
        if (state.value == ServiceState.STOP && !startRequested) {
            serviceJob?.cancel()
            serviceJob = null
            serviceJob = AppHolder.launch {
                waitForEngineStart()
            }
        }
    }

    /**
     * 启动服务
     *
     * 仅在服务处于停止状态时开始启动逻辑，否则返回启动进行中的错误。
     *
     * @return 启动结果，失败时状态回滚到STOP并返回异常
     */
    private suspend fun handleStartServiceAction(): Result<Unit> = mutex.withLock {
        // Cancelling the probe job and clearing startRequested means an explicit start replaces
        // any pending auto-start probe or start request.
        serviceJob?.cancel()
        serviceJob = null
        startRequested = false

        if (state.value != ServiceState.STOP)
            return@withLock Result.failure(VpnException(VpnError.SERVICE_START_IN_PROGRESS, null))

        state.value = ServiceState.PENDING

        try {
            // If neither engine carries the plugin, the exception is thrown inside the try, so the
            // state still rolls back from PENDING to STOP.
            val process = primaryEngine?.plugins?.get(ServicePreparer::class.java) as ServicePreparer?
                ?: fallbackEngine?.plugins?.get(ServicePreparer::class.java) as ServicePreparer?
                ?: throw VpnException(VpnError.SERVICE_UNAVAILABLE, null)

            // prepareService must run on the main thread, and Main.immediate skips re-dispatching
            // when the caller is already there.
            withContext(Dispatchers.Main.immediate) {
                process.prepareService()
            }

            startServiceEngine()
            Result.success(Unit)
        } catch (error: Throwable) {
            runtimeMillis = 0L
            state.value = ServiceState.STOP
            Result.failure(error)
        }
    }

    /**
     * 通知Flutter端启动服务
     *
     * 仅在服务处于停止状态时通知；
     * 若主引擎不存在，则标记启动请求并启动后台任务
     */
    suspend fun notifyStart() = mutex.withLock {
        serviceJob?.cancel()
        serviceJob = null

        if (state.value != ServiceState.STOP)
            return@withLock

        val process = primaryEngine?.plugins?.get(ServiceCommandChannel::class.java) as ServiceCommandChannel?
            ?: fallbackEngine?.plugins?.get(ServiceCommandChannel::class.java) as ServiceCommandChannel?
        process?.let {
            // Only the Flutter side is told to start here; the state stays STOP until a later
            // start call moves it.
            ServiceUtils.invokeMethod(it.channel, "start", null)
        }

        // With no primary engine, startRequested is set so that autoStart and
        // destroyEngineAfterStop stand aside while the repository launches the service.
        if (primaryEngine == null) {
            startRequested = true
            AppHolder.launch {
                ServiceRepository.launchService()
            }
        }
    }

    /**
     * 请求停止服务
     *
     * 服务运行中时通知Flutter端停止服务；
     * 若当前没有可用的Flutter引擎，则直接停止本地服务
     */
    suspend fun requestStop() {
        var invokeLocal = false

        mutex.withLock {
            // 检查服务是否正在运行
            if (state.value == ServiceState.START) {
                val process = primaryEngine?.plugins?.get(ServiceCommandChannel::class.java) as ServiceCommandChannel?
                    ?: fallbackEngine?.plugins?.get(ServiceCommandChannel::class.java) as ServiceCommandChannel?
                process?.let {
                    ServiceUtils.invokeMethod(it.channel, "stop", null)
                }

                // The local stop is used only when no engine exists at all; while any engine
                // exists, stopping is left to the Flutter side.
                invokeLocal = primaryEngine == null && fallbackEngine == null
            }
        }

        if (invokeLocal) {
            handleStopServiceAction()
        }
    }

    /**
     * 停止服务
     *
     * 停止服务引擎，无论成功与否都将状态回滚到STOP。
     * 异常不会抛出，而是作为失败结果返回。
     *
     * 如果服务已经停止，则直接返回。
     */
    private suspend fun handleStopServiceAction(): Result<Unit> = mutex.withLock {
        // 检查服务是否已经停止
        if (state.value == ServiceState.STOP)
            // An already stopped service counts as success, so repeated stop calls do nothing.
            return@withLock Result.success(Unit)

        state.value = ServiceState.PENDING

        try {
            // getOrThrow turns a failed Result into an exception, so both outcomes go through the
            // same reset to STOP.
            ServiceRepository.stopEngine().getOrThrow()

            runtimeMillis = 0L
            state.value = ServiceState.STOP
            Result.success(Unit)
        } catch (error: Throwable) {
            // 回滚到停止状态，并返回异常
            runtimeMillis = 0L
            state.value = ServiceState.STOP
            Result.failure(error)
        }
    }

    /**
     * 尝试连接已运行的服务引擎，获取到有效的运行时间时切换到START状态
     */
    suspend fun waitForEngineStart() = mutex.withLock {
        try {
            // A positive runtime means an engine is already running, so for example 90000 is
            // stored and the state becomes START, while 0 leaves the state at STOP.
            ServiceRepository.client().prepare()

            val runtime = ServiceRepository.queryRuntime()

            if (runtime > 0L) {
                runtimeMillis = runtime
                state.value = ServiceState.START
            }
        } catch (e: Exception) {
            // 连接失败，忽略异常
        }
    }

    /**
     * 服务真实启动
     */
    private suspend fun startServiceEngine() {
        // This takes no lock itself and relies on handleStartServiceAction already holding the
        // mutex and having set PENDING.
        val optionsProvider = primaryEngine?.plugins?.get(VpnOptionsProvider::class.java) as VpnOptionsProvider?
            ?: fallbackEngine?.plugins?.get(VpnOptionsProvider::class.java) as VpnOptionsProvider?
            ?: throw VpnException(VpnError.SERVICE_UNAVAILABLE, null)

        // 获取VPN选项配置
        val options: VpnOptions = optionsProvider.fetchOptions()
            ?: throw VpnException(VpnError.VPN_OPTIONS_INVALID, null)

        AppHolder.log("startService options: enable=${options.enable}, port=${options.port}, systemProxy=${options.systemProxy}, stack=${options.stack}")

        val process = primaryEngine?.plugins?.get(ServicePreparer::class.java) as ServicePreparer?
            ?: fallbackEngine?.plugins?.get(ServicePreparer::class.java) as ServicePreparer?
            ?: throw VpnException(VpnError.SERVICE_UNAVAILABLE, null)

        // A failed configure is thrown here and handled by the caller's rollback.
        process.configure(options.enable).getOrThrow()

        // After a failed start or any stop this value is 0, because both paths clear
        // runtimeMillis.
        val previousRuntime = runtimeMillis

        val runtime = ServiceRepository.startEngine(options, previousRuntime).getOrThrow()
        // A runtime of zero or less counts as a failed start, even when the Result itself
        // succeeded.
        if (runtime <= 0L)
            throw VpnException(VpnError.SERVICE_START_FAILED, null)

        runtimeMillis = runtime

        AppHolder.log("startService completed: runtime=$runtimeMillis")

        state.value = ServiceState.START
    }

    /**
     * 服务停止后，如果没有新的启动请求，销毁服务引擎
     */
    suspend fun destroyEngineAfterStop() {
        mutex.withLock {
            // A pending start request from notifyStart keeps the engine alive.
            if (state.value == ServiceState.STOP && !startRequested) {
                AppHolder.log("Destroy service engine after stop")
                withContext(Dispatchers.Main) {
                    ServiceRepository.destroyEngine()
                }
            }
        }
    }

    /**
     * 销毁代理的服务引擎
     *
     * 注意：该方法不使用catching包装异常
     */
    suspend fun requestDestroyEngine() {
        mutex.withLock {
            serviceJob?.cancel()
            serviceJob = null
            startRequested = false

            AppHolder.log("Destroy service engine")

            // The engine is destroyed on the main thread while the lock is held, so no start can
            // overlap with it.
            withContext(Dispatchers.Main) {
                ServiceRepository.destroyEngine()
            }
        }
    }

    // The names the app's other callers and continuations use for the operations above.

    suspend fun start(): Result<Unit> = handleStartServiceAction()

    suspend fun stop(): Result<Unit> = handleStopServiceAction()

    suspend fun invokeAction() = dispatchAction()

    suspend fun initialize() = autoStart()

    suspend fun syncState() = autoStart()

    suspend fun awaitStarted() = waitForEngineStart()

    /**
     * Unlike start, this calls the engine start directly, without taking the mutex or moving
     * through PENDING.
     */
    suspend fun startService() = startServiceEngine()

    suspend fun stopService() = requestStop()

    @JvmName("restartService")
    suspend fun restartService(): Result<Unit> {
        // The stop result is ignored, because the stop ends in STOP either way, and the following
        // start requires STOP.
        handleStopServiceAction()
        return handleStartServiceAction()
    }

    /**
     * The runtime is read under the lock, so a start or stop that is still running is never seen
     * halfway.
     */
    suspend fun getRunTime(): Long = mutex.withLock { runtimeMillis }

    /**
     * The client is prepared and disconnected without the mutex and without changing the state.
     */
    suspend fun bind() = ServiceRepository.client().prepare()

    suspend fun unbind() = ServiceRepository.client().disconnect()

    @JvmName("updateNotification")
    suspend fun updateNotification() = ServiceRepository.showNotification()

}
