package app.common

import android.app.Activity

object StatusBarStyler {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, color: Int) {
        activity.window?.statusBarColor = color
    }
}
