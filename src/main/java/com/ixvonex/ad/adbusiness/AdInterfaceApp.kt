/*
 * Connects the ad module to app initialization. onPreCreate stores the Application in the
 * companion, attachBaseContext stores the base context, and onCreate registers the
 * foreground/background tracker and then the first-activity ad callback. AdLoadFloatingBall reads
 * the stored app when it initializes the SDK, so onPreCreate must run before that.
 */
package com.ixvonex.ad.adbusiness

import android.app.Application
import android.content.Context
import app.ads.foreground.ForegroundBackgroundTracker
import app.init.InitPriority
import com.ixvonex.modularization.appcall.IAdAppInitializer

class AdInterfaceApp : IAdAppInitializer {

    companion object {
        /**
         * Reading this before onPreCreate assigns it throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application

        var context: Context? = null
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // Stays null until attachBaseContext runs, and may be null if a null base is passed in.
        context = base
    }

    override val priority: InitPriority
        get() = super.priority

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(ForegroundBackgroundTracker())
        // Android invokes lifecycle callbacks in registration order, so the tracker sees each
        // activity event before the ad callback does.
        app.registerActivityLifecycleCallbacks(AdFirstActivityCreateALC(app))
    }

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        AdInterfaceApp.app = app
    }

    override fun onTrimMemory(app: Application, stateToCode: Int) {
        super.onTrimMemory(app, stateToCode)
    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)
    }
}
