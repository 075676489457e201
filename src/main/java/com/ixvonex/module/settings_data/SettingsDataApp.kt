/*
 * Stores the application and its base context during app initialization in companion fields that
 * can be read statically.
 */
package com.ixvonex.module.settings_data

import android.app.Application
import android.content.Context
import com.ixvonex.modularization.appcall.IComponentsAppInitializer

class SettingsDataApp : IComponentsAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        SettingsDataApp.app = app
    }

    companion object {
        /**
         * Reading this before onPreCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application;

        var context: Context? = null;
    }


    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        context = base;
    }

}
