package app.plugin

/** The fallback engine's plug-in for the channel the controller sends start and stop on. */
class ChannelPlugin : app.platform.ServiceCommandChannel()
