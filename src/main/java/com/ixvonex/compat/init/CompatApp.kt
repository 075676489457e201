/*
 * Keeps the Application in a static field at onPreCreate, then at onCreate registers
 * StartForegroundCompat and SoftKeyboardTracker as activity lifecycle callbacks.
 */
package com.ixvonex.compat.init

import android.app.Application
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import app.foreground.StartForegroundCompat
import app.keyboard.SoftKeyboardTracker

class CompatApp : IComponentsAppInitializer {

    companion object {
        /**
         * Reading it before onPreCreate throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        Companion.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)

        app.registerActivityLifecycleCallbacks(StartForegroundCompat)

        app.registerActivityLifecycleCallbacks(SoftKeyboardTracker)
    }
}
