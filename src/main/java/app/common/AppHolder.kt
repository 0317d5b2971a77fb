package app.common

/** The name the fallback engine's bootstrap uses for [app.core.AppHolder]. */
open class AppHolder : app.core.AppHolder()
