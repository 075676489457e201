package com.ixvonex.module.history_interface.local_recent

import com.ixvonex.modularization.IKeepAutoService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import app.service.loadService
import videoaction.Action
import videoaction.VideoSourceAction

/**
 * [ILocalRecentManager]
 * 本地视频记录模块化接口
 */
interface ILocalRecentManager : IKeepAutoService {

    val recordRecentFlow: MutableSharedFlow<VideoSourceAction>


    val recentActionFlow: SharedFlow<Action>
    fun initRecordRecent()

    /**
     * The companion implements the interface itself, so calls on ILocalRecentManager are delegated
     * to the loaded localRecent.
     */
    companion object : ILocalRecentManager {
        val localRecent: ILocalRecentManager = loadService(ILocalRecentManager::class.java)

        // One shared flow is built once in GlobalScope with Eagerly, so upstream collection
        // starts immediately and never stops. With no replay, late subscribers miss earlier
        // values.
        override val recentActionFlow: SharedFlow<Action> =
            localRecent.recentActionFlow.shareIn(GlobalScope, SharingStarted.Eagerly)

        override val recordRecentFlow: MutableSharedFlow<VideoSourceAction>
            get() = localRecent.recordRecentFlow

        override fun initRecordRecent() {
            localRecent.initRecordRecent()
        }
    }
}
