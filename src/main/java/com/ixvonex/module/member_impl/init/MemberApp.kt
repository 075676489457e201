/*
 * Application initializer for the member module. It records the Application in a companion
 * lateinit field during onPreCreate and the base context during attachBaseContext. Every other
 * hook, and priority, only defers to the interface defaults.
 */
package com.ixvonex.module.member_impl.init

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import app.init.InitPriority

class MemberApp : IBusinessAppInitializer {

    companion object {
        /**
         * Reading this before onPreCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application

        private var context: Context? = null
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        MemberApp.app = app

    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }

    override fun onTrimMemory(app: Application, level: Int) {
        super.onTrimMemory(app, level)

    }

    override fun onCreate(app: Application) {
        super.onCreate(app)

    }

    override fun onLowMemory(app: Application) {
        super.onLowMemory(app)

    }


    override val priority: InitPriority
        get() = super.priority

    override fun onPostCreate(app: Application) {
        super.onPostCreate(app)

    }


}
