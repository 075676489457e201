/*
 * Stores the Application received in onPreCreate in a companion field, so app must not be read
 * before that call.
 */
package com.ixvonex.module.review_impl.init

import android.app.Application
import com.ixvonex.modularization.appcall.IBusinessAppInitializer

class ReviewApp : IBusinessAppInitializer {

    companion object {
        lateinit var app: Application
    }

    override fun onPreCreate(app: Application) {
        super.onPreCreate(app)
        ReviewApp.app = app
    }

}
