/*
 * Gives lazy static access, through loadServiceAlt, to a strategy that builds ad list items for a
 * scene and tab from the available ad sizes.
 */
package com.ixvonex.ad.ad_interface.strategy

import app.adsize.AdSize
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import kotlin.Pair
import ad.scene.Scene
import ad.scene.TabPointer
import app.service.loadServiceAlt

interface IAdItemInsertStrategy : IKeepAutoService {

    companion object {

        private val strategyLazy: Lazy<IAdItemInsertStrategy> =
            lazy(LazyThreadSafetyMode.PUBLICATION) { loadServiceAlt(IAdItemInsertStrategy::class.java) }
        val strategy: IAdItemInsertStrategy get() = strategyLazy.value

    }

    /**
     * Each call receives a scene, an id string, a tab pointer, ad sizes, a load-more flag and a
     * transmit object, and returns pairs that each hold an Int and a ListItem.
     */
    fun getAdItem(
        scene: Scene, uuid: String,
        pointer: TabPointer, cardList: List<AdSize>,
        loadMore: Boolean,
        lanvoTixTransmit: ILanvoTixTransmit
    ): List<Pair<Int, ListItem>>
}
