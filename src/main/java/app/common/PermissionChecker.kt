package app.common

import android.content.Context
import android.provider.Settings

/** The overlay permission the popup player and the lock-screen reminder need. */
object PermissionChecker {
    /** Whether the app may draw over other apps. */
    @JvmStatic
    fun hasPermission(context: Context): Boolean = Settings.canDrawOverlays(context)

    @JvmStatic
    fun hasPopupPermission(context: Context): Boolean = hasPermission(context)
}
