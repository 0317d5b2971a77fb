package common

/**
 * Why a start, a permission request or a core call failed. [code] is the text that crosses the
 * binder (IStartResult) and reaches the Flutter side; the other VpnError names hand on to this.
 */
enum class VpnError {
    SERVICE_UNAVAILABLE,
    SERVICE_START_IN_PROGRESS,
    SERVICE_START_FAILED,
    SERVICE_START_TIMEOUT,
    VPN_OPTIONS_INVALID,
    VPN_PERMISSION_DENIED,
    PERMISSION_REQUEST_FAILED,
    CORE_UNAVAILABLE;

    val code: String get() = name

    fun reasonCode(): String = code
}
