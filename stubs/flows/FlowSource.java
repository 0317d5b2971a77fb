package flows;

import coroutines.SuspendContinuation;

/** Stands for a library flow. */
public interface FlowSource {
    Object collect(SessionEvent collector, SuspendContinuation continuation);
}
