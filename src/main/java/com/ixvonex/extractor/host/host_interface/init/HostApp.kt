/*
 * Component initializer that stores the Application in a shared static field in onPreCreate, then
 * initializes the language and country parsers in onCreate.
 */
package com.ixvonex.extractor.host.host_interface.init

import android.app.Application

import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.CountryParser
import com.ixvonex.extractor.host.host_interface.ytb_data.common_parameters.LanguageParser
import com.ixvonex.modularization.appcall.IComponentsAppInitializer

class HostApp :
    IComponentsAppInitializer {

    companion object {
        /**
         * Reading this before onPreCreate has run throws UninitializedPropertyAccessException.
         */
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        Companion.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        LanguageParser.init()
        CountryParser.init()
    }
}
