package util;

import common.VpnError;

import subscribers.ServiceSubscriber2;

/** Sends a VPN permission outcome on ServiceSubscriber2's bus; without a request id nobody waits on it. */
public final class PermissionReporter {
    private PermissionReporter() {
    }

    public static void report(Long requestId, VpnError error) {
        if (requestId != null) {
            ServiceSubscriber2.bus.send(requestId, error);
        }
    }
}
