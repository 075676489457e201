/*
 * Stores the Application in the companion's app field during onPreCreate. During onCreate it
 * reports app states to StateTracker and registers five activity lifecycle callbacks on the
 * application. Code that reads the static app field must run after onPreCreate.
 */
package com.welsabex.ixvonex.init

import android.app.Application
import app.init.InitPriority
import app.startup.GlobalRuntimeEnvLifecycle
import app.startup.KoreLifecycle
import app.startup.LanguageLifecycle
import app.startup.RestrictedModeLifecycle
import app.startup.IxvonexLifecycle
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import tracking4.StateTracker

/**
 * Application Entry
 */
class IxvonexApp : IBusinessAppInitializer {

    override val priority: InitPriority
        get() = InitPriority.Low

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        // Set in onPreCreate so that IxvonexApp.app is ready before onCreate. Reading it before
        // this point throws UninitializedPropertyAccessException.
        IxvonexApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        StateTracker.reportAppStates(app)
        app.apply {
            // Callbacks are invoked in registration order, so LanguageLifecycle sees each activity
            // event first and GlobalRuntimeEnvLifecycle sees it last.
            registerActivityLifecycleCallbacks(LanguageLifecycle())
            registerActivityLifecycleCallbacks(RestrictedModeLifecycle())
            registerActivityLifecycleCallbacks(KoreLifecycle())
            registerActivityLifecycleCallbacks(IxvonexLifecycle)
            registerActivityLifecycleCallbacks(GlobalRuntimeEnvLifecycle())
        }
    }

    companion object {
        lateinit var app: Application
    }

}
