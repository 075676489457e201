/*
 * Color, dimension and string helpers that each resolve a Context in the same order before reading
 * resources, so they can be called where no context is at hand.
 */
package app.text

import android.content.Context
import androidx.core.content.ContextCompat
import app.activity.ActivityStackManager
import com.ixvonex.base_impl.init.BaseApp

// A null context falls back to the top resumed activity, then to the application.
fun getColor(id: Int, context: Context? = null): Int {
    // ContextCompat.getColor resolves against the chosen context's theme, so a resumed activity's
    // theme applies when one exists.
    return ContextCompat.getColor(context ?: ActivityStackManager.getTopResumedActivity() ?: BaseApp.app, id)
}

fun getDimensionPixels(id: Int, context: Context? = null): Int {
    // getDimension gives pixels as a float; toInt truncates, e.g. 10.7 becomes 10.
    return (context ?: ActivityStackManager.getTopResumedActivity() ?: BaseApp.app).resources.getDimension(id).toInt()
}

fun getFormattedString(id: Int, context: Context?, vararg formatArgs: Any?): String {
    return (context ?: ActivityStackManager.getTopResumedActivity() ?: BaseApp.app).resources.getString(id, *formatArgs)
}

fun getStringOrDefault(id: Int, mate: String? = null, context: Context? = null): String {
    return (context ?: ActivityStackManager.getTopResumedActivity() ?: BaseApp.app).resources.run {
        // With a null mate the string is returned unformatted; otherwise mate fills the format
        // arguments as the only one.
        if (mate == null) {
            getString(id)
        } else {
            getString(id, mate)
        }
    }
}

@JvmName("intGetStringOrDefault")
fun Int.getStringOrDefault(mate: String? = null, context: Context? = null) = getStringOrDefault(this, mate, context)

fun getFormattedStringNoContext(id: Int, vararg formatArgs: Any?): String {
    return getFormattedString(id, null, *formatArgs)
}
