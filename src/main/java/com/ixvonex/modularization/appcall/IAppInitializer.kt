/*
 * Defines the application lifecycle hooks an initializer may override: attach, pre-create, create,
 * post-create, low-memory and trim. Each default implementation only logs an event tagged with the
 * implementing class's simple name, and priority defaults to InitPriority.Middle. Overrides such
 * as KvApp and ImageLoaderApp call super first, so the event is still logged before their own
 * work.
 */
package com.ixvonex.modularization.appcall

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.IKeepAutoService
import logging.Logger
import app.init.InitPriority

interface IAppInitializer : IKeepAutoService {

    fun attachBaseContext(base: Context?) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#attachBaseContext")
    }

    val priority: InitPriority
        get() = InitPriority.Middle

    fun onCreate(app: Application) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#onCreate")
    }

    fun onPostCreate(app: Application) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#onPostCreate")
    }

    fun onPreCreate(app: Application) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#onPreCreate")
    }

    fun onLowMemory(app: Application) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#onLowMemory")
    }

    fun onTrimMemory(app: Application, level: Int) {
        Logger.forTag(javaClass.simpleName).event("IAppInitializer#onTrimMemory")
    }
}
