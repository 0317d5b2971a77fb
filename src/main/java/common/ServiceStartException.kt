package common

/** A failure carrying its [VpnError]; VpnException and the other names hand on to this. */
open class ServiceStartException(val code: VpnError, cause: Throwable?) : Exception(code.code, cause) {
    val reason: VpnError get() = code
}
