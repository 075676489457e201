/*
 * Hooks the floating ball module into app startup: it keeps the Application for later use and
 * registers FloatingBallManager for activity lifecycle events.
 */
package com.ixvonex.modulle.floating_ball_impl.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer
import floatingball.FloatingBallManager

class FloatingBallApp: IBusinessAppInitializer{

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        FloatingBallApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        app.registerActivityLifecycleCallbacks(FloatingBallManager)
    }

    companion object {
        /**
         * Reading this before onPreCreate has run throws.
         */
        lateinit var app: Application
    }

}
