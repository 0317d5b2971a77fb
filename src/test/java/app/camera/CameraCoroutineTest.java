/*
 * Checks that running CameraCoroutine on a WrapperHolder closes its camera state. The executor is
 * shut down at most once, setup work is cancelled, the pending config is cleared and the stop
 * signal is completed. Both tests run the coroutine with runBlocking on the test thread, and the
 * second checks that close never creates an executor just to shut it down.
 */
package app.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraCoroutineTest {
    /**
     * Counts calls to shutdown on the first test's executor, so a second close can be shown not to
     * repeat it.
     */
    private int shutdowns;

    @Test
    public void closingShutsTheExecutorDownOnceAndASecondCloseReusesTheStopSignal() throws Exception {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>()) {
            @Override
            public void shutdown() {
                shutdowns++;
                super.shutdown();
            }
        };
        WrapperHolder owner = new WrapperHolder(() -> executor);
        // Calling executor() here makes the executor exist before close runs, so close has one to
        // shut down.
        owner.threads.executor();
        WrapperHolder.SurfaceManager manager = owner.surfaceManager.getValue();
        Job setup = JobKt.Job(null);
        manager.setupJob = setup;
        manager.pendingConfig = "config";

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CameraCoroutine(owner, null, 0));
        // The stop signal is captured between the two runs, so the second run can be shown to
        // reuse it rather than replace it.
        CompletableDeferred<kotlin.Unit> stop = manager.stopSignal;
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CameraCoroutine(owner, null, 0));

        assertTrue(executor.isTerminated());
        assertEquals(1, shutdowns);
        assertTrue(setup.isCancelled());
        assertNull(manager.pendingConfig);
        assertSame(stop, manager.stopSignal);
        // A resets count of 1 means the session state was reset only by the first close.
        assertEquals(1, manager.sessionState.resets);
    }

    @Test
    public void closingNeverMakesAnExecutorThatWasNotMade() throws Exception {
        // The supplier throws if it is ever called, so the test fails if close makes an executor
        // just to shut it down.
        WrapperHolder owner = new WrapperHolder(() -> {
            throw new AssertionError("executor made by close");
        });

        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new CameraCoroutine(owner, null, 0));

        assertTrue(owner.surfaceManager.getValue().stopSignal.isCompleted());
    }
}
