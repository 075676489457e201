/*
 * Holds one service, loaded through loadService when the companion initializes, that opens a test
 * activity from a Context.
 */
package com.ixvonex.ad.ad_interface

import android.content.Context
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface IAdTest : IKeepAutoService {

    companion object {
        val adTest: IAdTest = loadService(IAdTest::class.java)
    }

    fun goToTestActivity(context: Context)
}
