/*
 * Keeps the Application for the search bar module and registers its activity lifecycle callbacks.
 */
package com.ixvonex.module.search_impl.search_bar

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import app.searchbar.SearchBarLifecycle

class SearchBarApp : IBusinessAppInitializer {
    companion object {
        /**
         * Reading this before onPreCreate assigns it throws; SearchBarManager needs it to build
         * service intents.
         */
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        SearchBarApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(SearchBarLifecycle())
    }
}
