/*
 * Answers the home-data-replace query by delegating straight to RiskManager.
 */
package com.ixvonex.module.risk_impl

import com.ixvonex.module.risk_interface.IRiskComponent

class RiskComponent: IRiskComponent {
    override fun getHomeDataReplace(): Boolean {
        return RiskManager.getHomeDataReplace()
    }

}
