/*
 * Each time a launch activity is created, re-applies the app language through LocaleInfo, passing
 * the App instance rather than the activity.
 */
package app.startup

import android.app.Activity
import android.os.Bundle
import app.info.LocaleInfo
import free.tube.premium.cydetro.tuber.ptoapp.App
import lifecycle.activity.LaunchActivityCallback

/**
 * Applies the app language in [onLaunchCreated].
 */
class LanguageLifecycle : LaunchActivityCallback {

    override val callbackName: String get() = "language"

    override fun onLaunchCreated(activity: Activity, savedInstanceState: Bundle?) {
        LocaleInfo.updateLanguage(App.getInstance())
    }
}
