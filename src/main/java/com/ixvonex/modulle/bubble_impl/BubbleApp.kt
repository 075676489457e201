package com.ixvonex.modulle.bubble_impl

import android.app.Application
import app.bubble.BubbleMergeGuide
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class BubbleApp : IBusinessAppInitializer {

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        // Assigned here so code run during onCreate can already read it.
        BubbleApp.app = app
    }

    override fun onCreate(app: Application) {
        super.onCreate(app)
        // BubbleMergeGuide receives lifecycle events for every activity of this application from here
        // on.
        app.registerActivityLifecycleCallbacks(BubbleMergeGuide)
    }

    companion object {
        // Set in onPreCreate; reading it earlier throws.
        lateinit var app: Application
    }
}
