/*
 * Stores the Application during onPreCreate so that other code can read it. Reading app before
 * then throws, because the property is lateinit.
 */
package com.ixvonex.module.app_interface

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class AppInterfaceApp: IBusinessAppInitializer {
    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        AppInterfaceApp.app = app
    }

    companion object {
        lateinit var app: Application
            private set
    }

}
