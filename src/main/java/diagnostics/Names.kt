package diagnostics

/** The diagnostics names for the classes in package common that do the work. */
typealias AppHolder = common.AppHolder
typealias ServiceAction = common.ServiceAction
typealias ServiceStartException = common.ServiceStartException
typealias VpnError = common.VpnError
