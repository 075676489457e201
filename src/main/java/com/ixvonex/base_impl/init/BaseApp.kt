/*
 * Sets up app-wide state at high init priority: attachBaseContext stores the base context,
 * onPreCreate stores the Application, and onCreate registers ActivityStackManager for activity
 * lifecycle callbacks.
 */
package com.ixvonex.base_impl.init

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import app.activity.ActivityStackManager
import app.init.InitPriority
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class BaseApp : IBusinessAppInitializer {

    companion object {
        @SuppressLint("StaticFieldLeak")
        var context: Context? = null
            private set

        @JvmStatic
        lateinit var app: Application
            private set
    }

    override val priority: InitPriority
        get() = InitPriority.High

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(ActivityStackManager)
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        BaseApp.app = app
    }

}
