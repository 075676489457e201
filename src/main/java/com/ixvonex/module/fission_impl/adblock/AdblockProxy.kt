/*
 * Forwards every IAdblockManager call to the AdblockManager singleton, so all proxy instances
 * share one set of counts.
 */
package com.ixvonex.module.fission_impl.adblock

import com.ixvonex.module.fission_interface.adblock.IAdblockManager

class AdblockProxy : IAdblockManager {

    override fun adblock() = AdblockManager.adblock()

    override fun hadBlockAdNum(): Int = AdblockManager.hadBlockAdNum()

    override fun todayHadBlockAdNum(): Int = AdblockManager.todayHadBlockAdNum()

}
