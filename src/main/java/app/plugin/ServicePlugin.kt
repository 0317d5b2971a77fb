package app.plugin

/** The fallback engine's plug-in for the VPN options. */
class ServicePlugin : app.platform.VpnOptionsProvider()
