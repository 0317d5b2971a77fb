package app.wrapper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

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

public class TaggedWrapperTest {
    @Test
    public void reconnectRetriesAfterAnOpenErrorAndReportsTheAttemptsOnceOpen() {
        ConnectionManager manager = new ConnectionManager();
        List<Object> events = new ArrayList<>();
        manager.on("reconnect_attempt", args -> events.add("attempt " + args[0]));
        manager.on("reconnect_error", args -> events.add(((ConnectionError) args[0]).getMessage()));
        manager.on("reconnect", args -> events.add("reconnect " + args[0]));

        manager.reconnect();
        manager.engine.emitEvent("error", "refused");
        assertTrue(manager.reconnecting);
        manager.engine.emitEvent("open");
        assertEquals(List.of("attempt 1", "attempt 2", "Connection error: refused", "reconnect 2"), events);
        assertEquals(0, manager.backoff.attempts);
        assertFalse(manager.reconnecting);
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
