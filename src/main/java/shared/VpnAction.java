package shared;

/** The actions TempActivity takes from its intent. */
public enum VpnAction {
    START,
    STOP,
    TOGGLE,
    PREPARE_VPN
}
