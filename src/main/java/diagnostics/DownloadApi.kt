package diagnostics

import android.app.Application

/** Reports the device's environment (signature, browser, storage) once the app has started. */
interface DownloadApi {
    fun reportEnvironment(context: Application)
}
