/*
 * Registers ConfigDialogFragment for activity lifecycle callbacks during onCreate and stores the
 * Application during onPreCreate, so getApp only works after onPreCreate has run; calling it
 * earlier throws because the lateinit field is still unset.
 */
package com.ixvonex.module.config_dialog_impl

import android.app.Application
import app.configdialog.upgrade.ConfigDialogFragment
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class ConfigDialogApp : IBusinessAppInitializer {

    override fun onCreate(app: Application) {
        // The dialog waits for the launch page and the foreground before it shows.
        app.registerActivityLifecycleCallbacks(ConfigDialogFragment)
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        ConfigDialogApp.app = app
    }

    companion object {
        private lateinit var app: Application

        fun getApp(): Application {
            return app
        }
    }
}
