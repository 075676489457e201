package com.ixvonex.module.push_impl

import android.app.Application
import androidx.startup.AppInitializer
import androidx.work.WorkManagerInitializer
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

/**
 * Starts WorkManager, which the push workers run on, as the manifest's androidx.startup provider
 * does on a device; a host that starts no content providers (Robolectric) gets it here. Running
 * an initializer the provider already ran returns the one it made.
 */
class WorkStartupApp : IBusinessAppInitializer {
    override fun onCreate(app: Application) {
        super.onCreate(app)
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer::class.java)
    }
}
