/*
 * Component initializer that stores the base Context and the Application in companion fields for
 * other code to read, such as ConfigDatabase, and registers two activity lifecycle listeners in
 * onCreate. Each override runs the interface default first and then its own step.
 */
package com.ixvonex.config_impl.init

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.appcall.IComponentsAppInitializer
import app.buried.ConfigLifecycle
import app.buried.LaunchStateListener
import app.init.InitPriority

class ConfigApp : IComponentsAppInitializer{
    companion object {
        /**
         * api application 变量。
         */
        lateinit var app: Application
        /**
         * api [Context]变量。
         */
        var context: Context? = null
        fun getAppContext() = context
    }

    /**
     * context stays null until this runs, so any read before attach sees null.
     */
    override    fun attachBaseContext(base: Context?) = super.attachBaseContext(base).also {
        context = base
    }

    override    val priority: InitPriority
    get() = super.priority

    override    fun onCreate(app: Application) = super.onCreate(app).also {
        app.registerActivityLifecycleCallbacks(LaunchStateListener())
        app.registerActivityLifecycleCallbacks(ConfigLifecycle)
    }

    override    fun onLowMemory(app: Application) = super.onLowMemory(app)

    override    fun onPostCreate(app: Application) = super.onPostCreate(app)

    /**
     * app is lateinit, so reading it before onPreCreate throws.
     */
    override    fun onPreCreate(app: Application) = super.onPreCreate(app).also {
        Companion.app = app
    }

    override    fun onTrimMemory(app: Application, level: Int) = super.onTrimMemory(app,level)
}
