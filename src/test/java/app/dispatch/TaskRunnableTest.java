package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    private static MeasurementRuntime runtime(MeasurementRuntime.Worker worker) {
        MeasurementRuntime runtime = new MeasurementRuntime();
        runtime.context = RuntimeEnvironment.getApplication();
        runtime.logger = new EventLogger();
        runtime.config = new MeasurementConfig();
        runtime.clock = new Object();
        runtime.worker = worker;
        return runtime;
    }

    @Test
    public void uploadControllerStartsItsComponentsDropsStaleTriggerUrisAndRefreshes() {
        UploadController[] controller = new UploadController[1];
        long now = System.currentTimeMillis();
        MeasurementRuntime runtime = runtime(new MeasurementRuntime.Worker() {
            @Override
            public void checkOnWorker() {
                // The app records two trigger URIs as soon as the database is open: one two days
                // old, one from now.
                UploadDatabase database = controller[0].database;
                if (database != null && database.hasDatabase() && DatabaseUtils.queryNumEntries(database.getDatabase(), "trigger_uris") == 0) {
                    for (long time : new long[] {now - 172_800_000L, now}) {
                        database.getDatabase().execSQL("INSERT INTO trigger_uris VALUES (?, ?)", new Object[] {"https://example.com/" + time, time});
                    }
                }
            }

            @Override
            public void post(Runnable task) {
                task.run();
            }
        });
        controller[0] = new UploadController(runtime);
        controller[0].configSource = new ConfigSource() {
        };

        new TaskRunnable(controller[0], new ControllerOptions()).run();

        assertSame(controller[0].configSource, runtime.config.source);
        assertEquals(controller[0].expectedCount, controller[0].registeredCount);
        SQLiteDatabase database = controller[0].database.getDatabase();
        assertEquals(now, DatabaseUtils.longForQuery(database, "SELECT timestamp_millis FROM trigger_uris", null));
        assertEquals(1, DatabaseUtils.queryNumEntries(database, "trigger_uris"));
        assertTrue(controller[0].prefs.firstRunTime.get() >= now);
        assertEquals(1, controller[0].refreshCount);
    }

    @Test
    public void uploadIsScheduledAfterTheUploadDelayFlag() {
        List<Long> delays = new ArrayList<>();
        MeasurementRuntime runtime = new MeasurementRuntime();
        runtime.uploadScheduler = new ScheduledTask() {
            @Override
            public void schedule(long delayMillis) {
                delays.add(delayMillis);
            }

            @Override
            public void cancel() {
            }
        };
        RuntimeHolder holder = new RuntimeHolder();
        holder.runtime = runtime;

        new TaskRunnable(5, holder).run();

        assertEquals(List.of(Flags.UPLOAD_DELAY.get(null)), delays);
    }

    @Test
    public void measurementServiceDisconnectLeavesTheClientWithoutItsService() {
        ServiceConnector connector = new ServiceConnector();
        connector.client = runtime(null).serviceClient();
        connector.client.service = new ComponentName(RuntimeEnvironment.getApplication(), "com.google.android.gms.measurement.AppMeasurementService");
        assertTrue(connector.client.hasRemoteService());

        new TaskRunnable(1, connector).run();

        assertFalse(connector.client.hasRemoteService());
    }
}
