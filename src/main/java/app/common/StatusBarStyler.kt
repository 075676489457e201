package app.common

import android.app.Activity
import android.content.Context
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
}
