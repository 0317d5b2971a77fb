/*
 * Runs one short action chosen by the integer taskType fixed at construction, casting the single
 * target object to whatever type that branch needs. The branches cover measurement and upload
 * work, view and menu updates, socket reconnects and transport upgrades, wake lock timeouts and
 * RPC timeouts. A taskType paired with a target of the wrong type throws ClassCastException when
 * run. Many measurement branches call checkOnWorker or the MeasurementRuntime require methods
 * before touching state, so they expect to run on the runtime's worker with components already set
 * up. Branch 7 reposts itself each animation frame until its own stop condition is met.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.lang.ref.ReferenceQueue;

public final class TaskRunnable
    implements Runnable
{
    /**
     * Read only by run(), which picks one branch per value; any value without its own branch
     * reaches the final branch, which expects an UpgradeTask target.
     */
    public final int taskType;
    public final Object target;

    public TaskRunnable(int taskType, Object target)
    {
        this.taskType = taskType;
        this.target = target;
    }

    /**
     * Fixes the task type to 16 and keeps only the bottom sheet target; the job argument is not
     * stored.
     */
    public TaskRunnable(api.ApiJob job, com.google.android.material.bottomsheet.e_2 target)
    {
        taskType = 16;
        this.target = target;
    }

    /**
     * Selects task 0, whose branch calls refresh on the referenced controller; the flag argument
     * is not stored.
     */
    public TaskRunnable(ControllerRef target, boolean flag)
    {
        taskType = 0;
        this.target = target;
    }

    /**
     * Selects task 4, the full upload controller setup sequence; the options argument is not
     * stored.
     */
    public TaskRunnable(UploadController target, ControllerOptions options)
    {
        taskType = 4;
        this.target = target;
    }

    @Override
    public final void run()
    {
        if(taskType == (11)) {
            var glide_request = ((com.bumptech.glide.m_2) target);
            glide_request.c.m(glide_request);
        } else if(taskType == (14)) {
            var api_client = ((api.ClientConnection) ((refs.ConnectionRef) target).connection).client;
            // The disconnect message starts with the concrete class name of the client.
            api_client.disconnect(api_client.getClass().getName().concat(" disconnecting because it was signed out."));
        } else if(taskType == (0)) {
            var controller = ((ControllerRef) target).controller;
            controller.refresh();
        } else if(taskType == (1)) {
            ServiceClient service_client = ((ServiceConnector) target).client;
            Context context = ((MeasurementRuntime) service_client.runtime).context;
            // Reports a disconnect for the measurement service component, naming it against the
            // runtime's context.
            service_client.handleDisconnect(new ComponentName(context, "com.google.android.gms.measurement.AppMeasurementService"));
        } else if(taskType == (20)) {
            var action_controller = ((actionbar.ToolbarActionController) target);
            Window.Callback window_callback = action_controller.windowCallback;
            // When the menu is a MenuImpl, updates are paused before the rebuild and resumed in
            // the finally block, so they resume even if a callback throws.
            Menu panel_menu = action_controller.getMenu();
            menus.MenuImpl menu_impl = null;
            if(panel_menu instanceof menus.MenuImpl) {
                menu_impl = ((menus.MenuImpl) panel_menu);
            }
            if(menu_impl != null) {
                menu_impl.pauseUpdates();
            }
            try {
                panel_menu.clear();
                // If either callback returns false, the menu is cleared so no partly built menu
                // stays.
                if(!window_callback.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, panel_menu) || !window_callback.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, panel_menu)) {
                    panel_menu.clear();
                }
            }
            finally {
                if(menu_impl != null) {
                    menu_impl.resumeUpdates();
                }
            }
        } else if(taskType == (21)) {
            final View end_icon = ((TextInputLayout) target).c.g;
            // The click comes first, then the drawables jump to the resulting state so it shows
            // without a transition animation.
            end_icon.performClick();
            end_icon.jumpDrawablesToCurrentState();
        } else if(taskType == (10)) {
            var timeout_exception = new IOException("TIMEOUT");
            var pending_request = ((rpc.RpcRequest) target);
            // The request is failed with an IOException whose message is TIMEOUT; the warning is
            // written only when fail reports true.
            if(pending_request.fail(timeout_exception)) {
                Log.w("Rpc", "No response");
            }
        } else if(taskType == (6)) {
            var runtime = ((MeasurementRuntime) target);
            var utils = runtime.utils;
            var event_manager = runtime.eventManager;
            MeasurementRuntime.requireLoaded(utils);
            utils.checkOnWorker();
            // Only an eligibility value of 1 starts trigger work: any pending job is cancelled
            // before a new ManagerTask in mode 3 starts on its own thread; other values just log a
            // warning.
            if((utils.getTriggerEligibility() == 1L)) {
                MeasurementRuntime.requireStarted(event_manager);
                event_manager.checkOnWorker();
                var pending_job = event_manager.pendingJob;
                if((pending_job != null)) {
                    pending_job.cancel();
                }
                MeasurementRuntime.requireStarted(event_manager);
                var manager_task = new ManagerTask(event_manager, 3);
                new Thread(manager_task).start();
            } else {
                var logger = runtime.logger;
                MeasurementRuntime.requireInitialized(logger);
                logger.warning.log("registerTrigger called but app not eligible");
            }
        } else if(taskType == (23)) {
            ((stateful.StateHolder) target).setState((0));
        } else if(taskType == (15)) {
            var sign_in_handler = ((api.SignInHandler) target);
            sign_in_handler.callbacks.onResult(new common.ResultCode(4));
        } else if(taskType == (28)) {
            engine.EngineSocket engine_socket = ((engine.PingTimeoutTask) target).socket;
            if((engine_socket.readyState != engine.ReadyState.CLOSED)) {
                engine_socket.onClose("ping timeout", null);
            }
        } else if(taskType == (18)) {
            var app_registry = ((app.camera.AppRegistry) target);
            app_registry.getClass();
            // Releases each reference as the garbage collector enqueues it, until the thread is
            // interrupted
            while((true)) {
                try {
                    while((true)) {
                        // remove() blocks until the queue yields a reference, so this thread waits
                        // between releases.
                        app_registry.release((cleanable.CleanableReference) ((ReferenceQueue) app_registry.queue).remove());
                    }
                } catch(InterruptedException interrupted) {
                    // Restores the interrupt flag that the InterruptedException cleared before the
                    // break leaves both loops, so code further up can still see it.
                    Thread.currentThread().interrupt();
                    break;
                }
            }
        } else if(taskType == (17)) {
            var dispatcher = ((rpc.RpcDispatcher) target);
            // complete() runs while holding the dispatcher's lock, so it is ordered with any other
            // code synchronizing on that lock.
            synchronized(dispatcher.lock) {
                ((rpc.RpcCompletion) dispatcher.completion).complete();
            }
        } else if(taskType == (4)) {
            var controller = ((UploadController) target);
            controller.worker().checkOnWorker();
            controller.receiver = new ControllerReceiver(controller);
            // From the database on, each component is constructed and initialized before it is
            // stored on the controller, in a fixed order ending with the ControllerRef.
            var upload_database = new UploadDatabase(controller);
            upload_database.initialize();
            controller.database = upload_database;
            ConfigSource config_source = controller.configSource;
            MeasurementConfig config = controller.config();
            // The config source must be non-null before it is attached to the config.
            checks.Checks.checkNotNull(config_source);
            config.source = config_source;
            var controller_prefs = new ControllerPrefs(controller);
            controller_prefs.initialize();
            controller.prefs = controller_prefs;
            var record_store = new RecordStore(controller);
            record_store.initialize();
            controller.recordStore = record_store;
            var secondary_store = new SecondaryStore(controller, 1);
            secondary_store.initialize();
            controller.secondaryStore = secondary_store;
            var queue_scheduler = new QueueScheduler(controller);
            queue_scheduler.initialize();
            controller.queueScheduler = queue_scheduler;
            controller.ref = new ControllerRef(controller);

            // A count mismatch is only logged; setup carries on and initialized is still set.
            if((controller.registeredCount != controller.expectedCount)) {
                controller.logger().error.logValues(controller.registeredCount, controller.expectedCount, "Not all upload components initialized");
            }
            // Set only after every component above has been stored.
            controller.initialized.set(true);
            controller.logger().debug.log("UploadController is now fully initialized");
            controller.worker().checkOnWorker();
            var prepared_database = controller.database;
            UploadController.checkComponent(prepared_database);
            prepared_database.prepare();

            var trigger_database = controller.database;
            UploadController.checkComponent(trigger_database);
            trigger_database.checkOnWorker();
            trigger_database.checkInitialized();
            // Stale rows are purged only when a database is present and TRIGGER_URI_TTL is
            // non-zero; a zero TTL turns the purge off.
            if((trigger_database.hasDatabase())) {
                Flag max_age = Flags.TRIGGER_URI_TTL;
                if((((Long) max_age.get(null)).longValue() != 0L)) {
                    SQLiteDatabase sqlite_database = trigger_database.getDatabase();
                    var database_runtime = ((MeasurementRuntime) trigger_database.runtime);
                    database_runtime.clock.getClass();
                    // Deletes rows whose timestamp is more than the TTL away from now in either
                    // direction: with a TTL of 1000 and now at 10000, timestamps 8900 and 11200
                    // are deleted and 9500 stays.
                    int rows_deleted = sqlite_database.delete("trigger_uris",
                            "abs(timestamp_millis - ?) > cast(? as integer)",
                            new String[]{String.valueOf(System.currentTimeMillis()),
                            String.valueOf(max_age.get(null))});
                    if((rows_deleted > 0)) {
                        EventLogger logger = database_runtime.logger;
                        MeasurementRuntime.requireInitialized(logger);
                        logger.debug.logValue("Deleted stale trigger uris. rowsDeleted", rows_deleted);
                    }
                }
            }

            // The first run time is written only while it is still 0, so later runs keep the first
            // value.
            if((controller.prefs.firstRunTime.get() == 0L)) {
                LongPreference first_run_time = controller.prefs.firstRunTime;
                controller.clock().getClass();
                first_run_time.set(System.currentTimeMillis());
            }
            // refresh runs last, once every component exists and the stale trigger rows are gone.
            controller.refresh();
        } else if(taskType == (27)) {
            var toolbar = ((Toolbar) target);
            toolbar.u();
        } else if(taskType == (9)) {
            androidx.viewpager.widget.l_2 view_pager = ((im.crisp.client.internal.z.f_2) target);
            view_pager.setScrollState((0));
            view_pager.populate();
        } else if (taskType == (3)) {
            var background_event = ((BackgroundEvent) target);
            var tracker = ((ActivityTracker) background_event.owner.tracker);
            // The backgrounded flag is set in both persisted state and the tracker before
            // engagement is recorded or any upload is scheduled.
            tracker.checkOnWorker();
            var runtime = ((MeasurementRuntime) tracker.runtime);
            EventLogger logger = runtime.logger;
            Context context = runtime.context;
            MeasurementRuntime.requireInitialized(logger);
            logger.info.log("Application going to the background");
            PersistedState persisted_state = runtime.state;
            MeasurementRuntime.requireLoaded(persisted_state);
            persisted_state.backgrounded.set(true);
            tracker.checkOnWorker();
            tracker.inBackground = true;
            MeasurementConfig config = runtime.config;
            // Unless engagement is skipped, engagement up to the event's elapsed time is recorded
            // and its scheduled task cancelled.
            if (!config.skipsEngagement()) {
                long event_time = background_event.elapsedTime;
                EngagementTimer engagement = tracker.engagement;
                engagement.record(event_time, false, false);
                ((ScheduledTask) engagement.task).cancel();
            }
            long backgrounded_at = background_event.timestampMillis;
            MeasurementRuntime.requireInitialized(logger);
            logger.verbose.logValue("Application backgrounded at: timestamp_millis", backgrounded_at);
            EventManager event_manager = runtime.eventManager;
            MeasurementRuntime.requireStarted(event_manager);
            event_manager.checkOnWorker();
            var manager_runtime = ((MeasurementRuntime) event_manager.runtime);
            event_manager.checkInitialized();
            ServiceClient service_client = manager_runtime.serviceClient();
            service_client.checkOnWorker();
            service_client.checkInitialized();
            refreshAppInfo: {
                // A connected service older than this version gets no app info refresh
                if (service_client.hasRemoteService()) {
                    MeasurementUtils service_utils = ((MeasurementRuntime) service_client.runtime).utils;
                    MeasurementRuntime.requireLoaded(service_utils);
                    if (service_utils.getServiceVersion() < 242600) {
                        break refreshAppInfo;
                    }
                }
                // Reached when no remote service is connected or its version is new enough; the
                // app info is built and queued as a ClientTask.
                ServiceClient app_info_client = manager_runtime.serviceClient();
                app_info_client.checkOnWorker();
                app_info_client.checkInitialized();
                AppInfo app_info = app_info_client.buildAppInfo(true);
                app_info_client.enqueue(new ClientTask(app_info_client, app_info, 1));
            }
            // With batch upload on, the latency is 1000 ms for an sgtm package and otherwise read
            // from SGTM_UPLOAD_LATENCY, then handed to the upload scheduler.
            if (config.isEnabled(null, Flags.SGTM_BATCH_UPLOAD)) {
                MeasurementUtils utils = runtime.utils;
                MeasurementRuntime.requireLoaded(utils);
                long latency_millis;
                if (utils.isSgtmPackage(context.getPackageName(), config.uploadSettings)) {
                    latency_millis = 1000L;
                } else {
                    latency_millis = config.getLong(context.getPackageName(), Flags.SGTM_UPLOAD_LATENCY);
                }
                MeasurementRuntime.requireInitialized(logger);
                logger.debug.logValue("[sgtm] Scheduling batch upload with minimum latency in millis", latency_millis);
                MeasurementRuntime.requireNonNull(runtime.uploadScheduler);
                runtime.uploadScheduler.schedule(latency_millis);
            }
        } else if (taskType == (7)) {
            final var scroll_helper = ((androidx.core.widget.c_2) target);
            popup.PopupListView list_view = scroll_helper.c;
            androidx.core.widget.a_2 scroller = scroll_helper.a;
            // When o is false nothing runs and the task is not reposted, which ends the frame
            // loop.
            if (scroll_helper.o) {
                // On the first frame after m is set, the scroller timing starts from now: e and f
                // take the current time, g becomes -1 and h 0.5.
                if (scroll_helper.m) {
                    scroll_helper.m = false;
                    long start_time = scroller.e = AnimationUtils.currentAnimationTimeMillis();
                    scroller.g = -1L;
                    scroller.f = start_time;
                    scroller.h = 0.5F;
                }
                // Stops when g is positive and more than i ms have passed since it, or when e()
                // returns false; clearing o means nothing is reposted.
                if (scroller.g > 0L && AnimationUtils.currentAnimationTimeMillis() > scroller.g + scroller.i || !scroll_helper.e()) {
                    scroll_helper.o = false;
                } else {
                    // While n is set, one synthetic event goes to the list before scrolling
                    // starts, and n is cleared so it is sent only once.
                    if (scroll_helper.n) {
                        scroll_helper.n = false;
                        long uptime_millis = SystemClock.uptimeMillis();
                        // ACTION_CANCEL cancels the touch gesture in progress
                        MotionEvent cancel_event = MotionEvent.obtain(uptime_millis,
                                uptime_millis, MotionEvent.ACTION_CANCEL, 0.0F, 0.0F, 0);
                        list_view.onTouchEvent(cancel_event);
                        cancel_event.recycle();
                    }
                    // A zero f means the timing start above never ran, so no delta can be
                    // measured.
                    if (scroller.f == 0L) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long current_time = AnimationUtils.currentAnimationTimeMillis();
                    float scroll_value = scroller.a(current_time);
                    long elapsed = current_time - scroller.f;
                    scroller.f = current_time;
                    // The factor 4v - 4v² is 0 at v of 0 and 1 and peaks at 1 when v is 0.5: with
                    // v 0.5 and 16 ms elapsed the delta is 16 times d, truncated to int.
                    int scroll_delta = (int) (elapsed * (scroll_value * 4.0F + -4.0F * scroll_value * scroll_value) * scroller.d);
                    scroll_helper.q.scrollListBy(scroll_delta);
                    // Reposts this same runnable for the next animation frame, so scrolling goes
                    // on until o is cleared.
                    list_view.postOnAnimation(this);
                }
            }
        } else if (taskType == (8)) {
            var live_data = ((androidx.lifecycle.c0_2) target);
            Object pending_value;
            // The pending value is swapped for the static k value under the lock, and the call to
            // k happens after the lock is released.
            synchronized (live_data.a) {
                pending_value = live_data.f;
                live_data.f = androidx.lifecycle.c0_2.k;
            }
            live_data.k(pending_value);
        } else if(taskType == (16)) {
            throw null;
        } else if(taskType == (19)) {
            var abc_view = ((TextView) ((views.CardViewHolder) target).textView);
            // Sets the text to its own current value, which makes the TextView apply it again.
            abc_view.setText(abc_view.getText());
        } else if(taskType == (5)) {
            var runtime_holder = ((RuntimeHolder) target);
            var runtime = ((MeasurementRuntime) runtime_holder.runtime);
            MeasurementRuntime.requireNonNull(runtime.uploadScheduler);
            // Schedules an upload after the delay read from UPLOAD_DELAY.
            runtime.uploadScheduler.schedule((Long) Flags.UPLOAD_DELAY.get(null));
        } else if(taskType == (2)) {
            var pair_task = ((tasks.PairTask) target);
            var connector = ((ServiceConnector) pair_task.second);
            var service_client = connector.client;
            var runtime = ((MeasurementRuntime) service_client.runtime);
            var worker = runtime.worker;
            MeasurementRuntime.requireInitialized(worker);
            // The follow-up work is posted to the runtime's worker as ServiceClientTask mode 0
            // instead of running on this thread.
            worker.post(new ServiceClientTask(service_client, 0));
        } else if(taskType == (24)) {
            var reconnect_task = ((socket.ReconnectTask) target);
            var manager = ((socket.ConnectionManager) reconnect_task.manager);
            // skipReconnect is read again after reconnect_attempt is emitted, so a change made
            // while that event runs stops the attempt before anything is queued on the event loop.
            if(!manager.skipReconnect) {
                socket.ConnectionManager.logger.fine("attempting reconnect");
                manager.emitEvent("reconnect_attempt", manager.backoff.attempts);
                if(!manager.skipReconnect) {
                    var callback_task = new callbacks.CallbackTask(21, this);
                    events.EventLoop.exec(new tasks.PairTask(20, manager, callback_task, false));
                }
            }
        } else if(taskType == (12)) {
            var wake_lock = ((wakelock.WakeLockWrapper) target);
            Object lock = wake_lock.lock;
            synchronized(lock) {
                // Only a lock still held at timeout is logged and released; if a single release
                // leaves it held, count is set to 1 and releaseLocked runs while the same lock is
                // still held.
                if((wake_lock.isHeld())) {
                    var string_builder = new StringBuilder();
                    string_builder.append(String.valueOf(wake_lock.tag));
                    string_builder.append(" ** IS FORCE-RELEASED ON TIMEOUT **");
                    Log.e("WakeLock", string_builder.toString());
                    wake_lock.release();
                    if((wake_lock.isHeld())) {
                        wake_lock.count = (1);
                        wake_lock.releaseLocked();
                    }
                }
            }
        } else if (taskType == (26)) {
            var auto_complete = ((SearchView.SearchAutoComplete) target);
            // The keyboard is requested once for each time f is set, since f is cleared after the
            // request.
            if((auto_complete.f)) {
                ((InputMethodManager) auto_complete.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(auto_complete, (0));
                auto_complete.f = (false);
            }
        } else if(taskType == 13) {
            var client_connection = ((api.ClientConnection) target);
            client_connection.process();
        } else if (taskType == (25)) {
            var popup_list = ((popup.PopupListView) target);
            // Clears stateUpdate before the drawable state is refreshed.
            popup_list.stateUpdate = null;
            popup_list.drawableStateChanged();
        } else if(taskType == (22)) {
            var abc_views = ((TextView) target);
            abc_views.setText(abc_views.getText());
        } else {
            var upgrade_state = ((engine.UpgradeState) ((engine.UpgradeTask) target).state);
            // The upgrade goes ahead only if it has not failed and the socket is not closed:
            // cleanup runs, the new transport is set, and an upgrade packet is sent through the
            // event loop.
            if(!upgrade_state.failed[(0)] && engine.ReadyState.CLOSED != upgrade_state.socket.readyState) {
                engine.EngineSocket.logger.fine("changing transport and sending upgrade packet");
                upgrade_state.cleanup[(0)].run();
                engine.EngineSocket.setTransport(upgrade_state.socket, upgrade_state.transport[(0)]);

                parser.EnginePacket[] packets = {new parser.EnginePacket("upgrade", null)};

                engine.EngineTransport transport = upgrade_state.transport[(0)];
                transport.getClass();
                events.EventLoop.exec(new dispatch.ArgsTask(23, transport, packets, false));
                upgrade_state.socket.emitEvent("upgrade", upgrade_state.transport[(0)]);
                // The transport slot is cleared only after the upgrade event, so listeners still
                // receive the transport; flush then runs with upgrading already false.
                upgrade_state.transport[(0)] = null;
                engine.EngineSocket engine_socket = upgrade_state.socket;
                engine_socket.upgrading = (false);
                engine_socket.flush();
            }
        }
    }
}
