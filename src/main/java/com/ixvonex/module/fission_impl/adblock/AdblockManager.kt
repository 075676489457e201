package com.ixvonex.module.fission_impl.adblock

import app.settings.fanclub.AdBlockStats
import com.ixvonex.module.fission_interface.adblock.IAdblockManager

/**
 * Holds no counts itself; every value lives in AdBlockStats.instance.
 */
object AdblockManager : IAdblockManager {

    /**
     * Each call counts one blocked ad.
     */
    override fun adblock() {
        AdBlockStats.instance.apply {
            increaseBlockAdNum()
            if (blockAdNum % 5 == 0) {
            }
        }
    }

    override fun hadBlockAdNum(): Int {
        return AdBlockStats.instance.blockAdNum
    }

    override fun todayHadBlockAdNum(): Int {
        return AdBlockStats.instance.todayBlockAdNum
    }
}
