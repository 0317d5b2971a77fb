/*
 * Covers the connection manager's reconnect loop and several other TaggedWrapper roles. Those
 * roles are an image-reader adapter, a resolution spec compared by value, a failure state that
 * keeps the stronger failure, and an error session. Events, proxies and plain lists record what
 * each path produces, so the tests check counts, order and identity.
 */
package app.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.util.Size;

import app.dispatch.TaskRunnable;

import com.google.android.gms.internal.measurement.l4_2;

import errors.ConnectionError;

import failures.ErrorFailure;
import failures.NoFailure;
import failures.RankedFailure;

import imagereader.ImageAvailableListener;
import imagereader.ImageSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import session.SessionException;

import socket.ConnectionManager;

@RunWith(RobolectricTestRunner.class)
public class TaggedWrapperTest {
    @Test
    public void reconnectRetriesAfterAnOpenErrorAndReportsTheAttemptsOnceOpen() {
        ConnectionManager manager = new ConnectionManager();
        List<Object> events = new ArrayList<>();
        // Each listener turns its event into text, so the expected list shows both the order of
        // the reconnect events and their arguments.
        manager.on("reconnect_attempt", args -> events.add("attempt " + args[0]));
        manager.on("reconnect_error", args -> events.add(((ConnectionError) args[0]).getMessage()));
        manager.on("reconnect", args -> events.add("reconnect " + args[0]));

        // Attempt 1 starts; the "refused" error fails it, and the expected list shows attempt 2
        // reported before the error itself, while the manager is still reconnecting.
        manager.reconnect();
        manager.engine.emitEvent("error", "refused");
        assertTrue(manager.reconnecting);
        manager.engine.emitEvent("open");
        // Only an attempt's first outcome counts.
        manager.engine.emitEvent("open");
        // The second open and the late error come after attempt 2 already opened, so they add
        // nothing; the reconnect is reported with 2 attempts, the backoff resets to 0 and
        // reconnecting ends.
        manager.engine.emitEvent("error", "late");
        assertEquals(List.of("attempt 1", "attempt 2", "Connection error: refused", "reconnect 2"), events);
        assertEquals(0, manager.backoff.attempts);
        assertFalse(manager.reconnecting);
    }

    @Test
    public void imageReaderTellsTheWrappersListenerOfANewImage() {
        Object[] registered = new Object[2];
        // The proxy is both l4_2 and ImageSource; it keeps the two arguments of its f call, which
        // the test then uses as the listener and the executor.
        l4_2 reader = (l4_2) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {l4_2.class, ImageSource.class}, (proxy, method, args) -> {
            if (method.getName().equals("f")) {
                System.arraycopy(args, 0, registered, 0, 2);
            }
            return null;
        });
        TaggedWrapper wrapper = new TaggedWrapper(0, (Object) reader);
        List<ImageSource> told = new ArrayList<>();
        // Runnable::run runs the listener on the calling thread, so `told` is filled before the
        // next line checks it.
        wrapper.setOnImageAvailableListener(told::add, Runnable::run);

        // A new image: the reader tells its listener on the executor it was given.
        ((Executor) registered[1]).execute(() -> ((ImageAvailableListener) registered[0]).onImageAvailable((ImageSource) reader));

        assertEquals(1, told.size());
        // The listener is given the wrapper, not the raw reader the event came from.
        assertSame(wrapper, told.get(0));
    }

    @Test
    public void resolutionSpecWrappersAreEqualWhenTheirSpecsAre() {
        // Same size, crop and rotation make two wrappers equal with matching hashes, so the set
        // keeps one; rotation 0 against 90 makes them differ.
        TaggedWrapper spec = new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 90);
        assertEquals(spec, spec);
        Set<TaggedWrapper> specs = new HashSet<>(List.of(spec, new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 90)));
        assertEquals(1, specs.size());
        assertFalse(spec.equals(new TaggedWrapper(new Size(640, 480), new Rect(0, 0, 640, 480), 0)));
    }

    @Test
    public void failureStateKeepsAnErrorAndLetsOnlyAHigherRankReplaceALower() {
        // Starts as NoFailure. An equal rank 1 does not replace the first rank 1 failure, the rank
        // 2 error does replace it, and a later rank 9 failure does not replace the error.
        TaggedWrapper state = new TaggedWrapper(26);
        assertSame(NoFailure.INSTANCE, state.getState());
        RankedFailure low = new RankedFailure(1);
        state.updateState(low);
        state.updateState(new RankedFailure(1));
        assertSame(low, state.getState());
        ErrorFailure error = new ErrorFailure(2, new IllegalStateException());
        state.updateState(error);
        assertSame(error, state.getState());
        state.updateState(new RankedFailure(9));
        assertSame(error, state.getState());
    }

    @Test
    public void drmErrorSessionReportsItsErrorInTheErrorStateWithTheNilScheme() {
        SessionException error = new SessionException(new IllegalStateException("provisioning"));
        TaggedWrapper session = new TaggedWrapper(0, error);
        // The session hands back the exception it was built from as its delegate.
        assertSame(error, session.getDelegate());
        assertEquals(1, session.getStatus());
        assertEquals(new UUID(0L, 0L), session.getServiceUuid());
    }
}
