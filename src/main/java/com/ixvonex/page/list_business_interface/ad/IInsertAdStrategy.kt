/*
 * Declares insertAd, which turns a list of items into a result list for a given scene, tab pointer
 * and load-more flag. The companion implements the interface itself, so callers can invoke
 * IInsertAdStrategy.insertAd directly.
 */
package com.ixvonex.page.list_business_interface.ad

import ad.scene.Scene
import ad.scene.TabPointer
import app.service.loadService
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IInsertAdStrategy : IKeepAutoService {

    fun insertAd(
        oldData: List<ListItem>,
        uuid: String,
        scene: Scene,
        pointer: TabPointer,
        loadMore: Boolean,
        transmit: ILanvoTixTransmit
    ): List<ListItem>

    companion object : IInsertAdStrategy {
        // The implementation is loaded on the first insertAd call only, not when the companion is
        // created.
        private val insertAdStrategy by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IInsertAdStrategy::class.java)
        }

        override fun insertAd(
            oldData: List<ListItem>,
            uuid: String,
            scene: Scene,
            pointer: TabPointer,
            loadMore: Boolean,
            transmit: ILanvoTixTransmit
        ): List<ListItem> {
            // Passes every argument through unchanged and returns whatever list the implementation
            // produces.
            return insertAdStrategy.insertAd(oldData, uuid, scene, pointer, loadMore, transmit)
        }
    }
}
