package common

/** The services' log: hands on to [app.core.AppHolder.log]. */
object ServiceLog {
    @JvmStatic fun log(message: String) = app.core.AppHolder.log(message)
}
