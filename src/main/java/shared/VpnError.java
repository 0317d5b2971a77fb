package shared;

/** The entry points' name for {@link common.VpnError}: the codes they report. */
public final class VpnError {
    public static final common.VpnError VPN_PERMISSION_DENIED = common.VpnError.VPN_PERMISSION_DENIED;
    public static final common.VpnError PERMISSION_REQUEST_FAILED = common.VpnError.PERMISSION_REQUEST_FAILED;

    private VpnError() {
    }
}
