package app.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.dispatch.TaskRunnable;

import errors.ConnectionError;

import failures.ErrorFailure;
import failures.NoFailure;
import failures.RankedFailure;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

import session.SessionException;

import socket.ConnectionManager;
import socket.ReconnectTask;

public class TaggedWrapperTest {
    @Test
    public void reconnectReportsAttemptsOnSuccessAndRetriesOnError() {
        ConnectionManager manager = new ConnectionManager();
        List<Object> events = new ArrayList<>();
        manager.on("reconnect", args -> events.add(args[0]));
        manager.on("reconnect_error", args -> events.add(args[0]));
        TaggedWrapper callback = new TaggedWrapper(21, new TaskRunnable(24, new ReconnectTask(manager)));

        manager.backoff.attempts = 3;
        manager.reconnecting = true;
        callback.onReconnect(null);
        assertEquals(List.of(3), events);
        assertEquals(0, manager.backoff.attempts);
        assertFalse(manager.reconnecting);

        ConnectionError error = new ConnectionError("refused");
        callback.onReconnect(error);
        assertSame(error, events.get(1));
        assertTrue(manager.reconnecting);
    }

    @Test
    public void failureStateKeepsAnErrorAndLetsOnlyAHigherRankReplaceALower() {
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
        assertSame(error, session.getDelegate());
        assertEquals(1, session.getStatus());
        assertEquals(new UUID(0L, 0L), session.getServiceUuid());
    }
}
