/*
 * Counts blocked ads through AdBlockStats. adblock increments the stored total, and the two
 * getters read back the total count and today's count.
 */
package com.ixvonex.module.fission_impl.adblock

import app.settings.fanclub.AdBlockStats
import com.ixvonex.module.fission_interface.adblock.IAdblockManager

/**
 * Holds no counts itself; every value lives in AdBlockStats.
 */
object AdblockManager : IAdblockManager {

    override fun adblock() {
        AdBlockStats.apply {
            incrementBlockAdNum()
            if (blockAdNum % 5 == 0) {
            }
        }
    }

    override fun hadBlockAdNum(): Int {
        return AdBlockStats.blockAdNum
    }

    override fun todayHadBlockAdNum(): Int {
        return AdBlockStats.todayBlockAdNum
    }
}
