package util;

import common.VpnError;

import subscribers.ServicePreparer;

/** Sends a VPN permission outcome on ServicePreparer's bus; without a request id nobody waits on it. */
public final class PermissionReporter {
    private PermissionReporter() {
    }

    public static void report(Long requestId, VpnError error) {
        if (requestId != null) {
            ServicePreparer.bus.send(requestId, error);
        }
    }
}
