/*
 * Restarts config syncing on the main thread, passing along the caller's from value.
 */
package com.ixvonex.config_impl

import android.os.Handler
import android.os.Looper
import app.buried.ConfigSyncManager
import com.ixvonex.config_interface.IRequestConfig

class RequestConfig : IRequestConfig {

    override fun requestConfig(from: String) {
        // Posting defers the restart even when already on the main thread.
        Handler(Looper.getMainLooper()).post {
            ConfigSyncManager.restartSync(from)
        }
    }
}
