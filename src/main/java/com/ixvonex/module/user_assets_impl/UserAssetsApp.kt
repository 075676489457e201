/*
 * Module initializer that stores the Application in a companion field during onPreCreate and keeps
 * the base context from attachBaseContext. app is lateinit, so reading it before onPreCreate
 * throws.
 */
package com.ixvonex.module.user_assets_impl

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class UserAssetsApp : IBusinessAppInitializer {

    companion object {
        lateinit var app: Application
        private var context: Context? = null
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        UserAssetsApp.app = app
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base
    }
}
