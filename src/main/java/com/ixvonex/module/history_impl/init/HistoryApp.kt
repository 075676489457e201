/*
 * onPreCreate stores the Application in app, which throws if it is read before that call; onCreate
 * calls ILocalRecentManager.initRecordRecent.
 */
package com.ixvonex.module.history_impl.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager

internal class HistoryApp : IBusinessAppInitializer{
        companion object {
        lateinit var app : Application
            private set
    }
    override fun onCreate(app: Application) {
        super.onCreate(app)
        ILocalRecentManager.initRecordRecent()
    }

    override fun onPreCreate(app : Application) {
        super.onPreCreate(app)
        HistoryApp.app = app
    }

}
