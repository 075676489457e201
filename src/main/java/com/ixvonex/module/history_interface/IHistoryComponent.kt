/*
 * Declares the history module's page and record operations and exposes a companion that loads one
 * implementation through loadService when the companion initialises. The companion's two page
 * getters forward to that implementation, while addToHistory and removeHistory are reached only
 * through service.
 */
package com.ixvonex.module.history_interface

import click.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

/**
 * [IHistoryComponent]
 * history多模块化界面接口
 */
interface IHistoryComponent : IKeepAutoService {

    fun getInsideHistoryEntranceClass(): ListItem

    fun getOutsideHistoryPage(list: List<IBusinessVideo>?): ListItem

    fun addToHistory(videoId: String, call: () -> Boolean)

    fun removeHistory(videoId: String, call: () -> Boolean)


    companion object {

        val service: IHistoryComponent = loadService(IHistoryComponent::class.java)
        fun getInsideHistoryEntranceClass() = service.getInsideHistoryEntranceClass()

        fun getOutsideHistoryPage(list: List<IBusinessVideo>?) =
            service.getOutsideHistoryPage(list)
    }

}
