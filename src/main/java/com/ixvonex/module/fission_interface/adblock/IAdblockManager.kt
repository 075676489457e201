/*
 * Declares the ad-block service, and its companion lazily looks up one implementation through
 * loadService. Every companion helper tolerates a missing implementation, either doing nothing or
 * reporting zero blocked ads.
 */
package com.ixvonex.module.fission_interface.adblock

import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService
import app.text.getStringOrDefault
import free.tube.premium.dzapk.R

interface IAdblockManager:IKeepAutoService {

    fun adblock()
    fun hadBlockAdNum(): Int
    fun todayHadBlockAdNum(): Int

    companion object {
        /**
         * PUBLICATION mode may run the lookup on several threads at once, but it keeps the first
         * result, null included.
         */
        private val managerLazy = lazy(LazyThreadSafetyMode.PUBLICATION) { loadService(IAdblockManager::class.java) }

        val manager: IAdblockManager?
            get() = managerLazy.value

        @JvmStatic
        fun runAdblock(){
            managerLazy.value?.adblock()
        }

        @JvmStatic
        val hadBlockAdNum
            get() = managerLazy.value?.hadBlockAdNum() ?: 0
        @JvmStatic
        val todayHadBlockAdNum
            get() = managerLazy.value?.todayHadBlockAdNum() ?: 0

        val todayBlockedAdCount: Int
            get() = managerLazy.value?.todayHadBlockAdNum() ?: 0

        /** The app's name as shown to the user (the rating prompt names it). */
        fun appName(): String = getStringOrDefault(R.string.app_name)
    }

}
