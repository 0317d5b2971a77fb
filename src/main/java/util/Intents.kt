package util

import android.app.Service
import android.content.Intent
import app.core.AppHolder
import kotlin.reflect.KClass

/** An explicit Intent for this app's service class. */
fun KClass<out Service>.toIntent(): Intent = Intent(AppHolder.application, java)
