/*
 * Links the crash-report module into the app's component lifecycle. onPreCreate stores the
 * Application in a companion property, and onCreate registers DexVersionReporter for activity
 * lifecycle callbacks. The other callbacks only pass the call on to the defaults.
 */
package com.ixvonex.crash_report_impl

import android.app.Application
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import milador.DexVersionReporter

class CrashReportApp : IComponentsAppInitializer {
    companion object {
        /**
         * app is lateinit, so reading it before onPreCreate has run throws
         * UninitializedPropertyAccessException. The private setter keeps every write inside this
         * class.
         */
        lateinit var app: Application
            private set
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        CrashReportApp.app = app
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(DexVersionReporter())
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }
}
