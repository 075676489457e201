package app.common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.TypedValue
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat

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

    /** Fullscreen: status and navigation bars hidden, shown again by a swipe. */
    @JvmStatic
    fun hideSystemBars(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).apply {
            systemBarsBehavior = androidx.core.view.WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }

    @JvmStatic
    fun showSystemBars(window: Window, activity: Activity) {
        WindowCompat.getInsetsController(window, activity.window.decorView).show(WindowInsetsCompat.Type.systemBars())
    }

    @JvmStatic
    fun setBarColors(window: Window, activity: Activity, statusBarColor: Int, navigationBarColor: Int) {
        window.statusBarColor = statusBarColor
        window.navigationBarColor = navigationBarColor
    }

    /** Dark status bar icons, for a light background. */
    @JvmStatic
    fun setLightStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }

    @JvmStatic
    fun setDarkStatusBar(window: Window) {
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = false
    }
}
