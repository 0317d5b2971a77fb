package app.logging

/** The app's log under the name the platform handlers use: hands on to [app.core.AppHolder.log]. */
object AppLog {
    @JvmStatic fun log(message: String) = app.core.AppHolder.log(message)
}
