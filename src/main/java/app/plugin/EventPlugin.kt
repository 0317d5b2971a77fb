package app.plugin

/** The fallback engine's plug-in for the permission and consent checks. */
class EventPlugin : app.platform.ServicePreparer()
