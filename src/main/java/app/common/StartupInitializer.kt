package app.common

import android.app.Application

/** Starts the session of this process; its start time is what SessionManager reports. */
object StartupInitializer {
    @JvmStatic
    fun start(app: Application) {
        SessionManager.getInstance().start()
    }
}
