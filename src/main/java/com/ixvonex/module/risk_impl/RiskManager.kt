/*
 * Reads the home-data-replace flag from a HomeDataReplaceConfig created anew on every call.
 */
package com.ixvonex.module.risk_impl

import app.home.HomeDataReplaceConfig
import com.ixvonex.module.risk_interface.IRiskComponent

object RiskManager: IRiskComponent{
    override fun getHomeDataReplace(): Boolean {

        return HomeDataReplaceConfig().switch
    }

}
