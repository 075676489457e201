package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue

object StatusBarStyler {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window?.statusBarColor = color
    }

    /** The resource id a theme attribute of the context points at, or 0. */
    @JvmStatic
    fun getResIdFromAttr(context: Context, attr: Int): Int {
        val value = TypedValue()
        return if (context.theme.resolveAttribute(attr, value, true)) value.resourceId else 0
    }

    /**
     * Gives a context without an activity window (the player service) the application's theme,
     * so the player view's AppCompat and Material widgets inflate from it.
     */
    @JvmStatic
    fun apply(context: Context) {
        context.setTheme(context.applicationInfo.theme)
    }

    /** True when the context's configuration is in night (dark) mode. */
    @JvmStatic
    fun isDarkMode(context: Context): Boolean =
        (context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
