/*
 * Keeps the Application in a companion property from onPreCreate so the download page's toasts can
 * reach it, then registers QuaneLixConfig for activity lifecycle callbacks in onCreate.
 */
package com.ixvonex.module.upgrade_guide_impl.init

import android.app.Application
import app.upgrade2.QuaneLixConfig
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class QuaneLixApp : IBusinessAppInitializer {

    companion object {
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        QuaneLixApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(QuaneLixConfig)
    }
}
