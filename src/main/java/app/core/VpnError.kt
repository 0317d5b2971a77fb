package app.core

/** The controller's names for [common.VpnError] and [common.ServiceStartException]. */
typealias VpnError = common.VpnError

typealias VpnException = common.ServiceStartException
