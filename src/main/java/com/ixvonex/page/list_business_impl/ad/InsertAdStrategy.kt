/*
 * Merges ads from the shared IAdItemInsertStrategy into a list, giving it one size per existing
 * item and inserting the returned position and item pairs into a copy.
 */
package com.ixvonex.page.list_business_impl.ad

import app.adsize.AdSize
import app.list2.ChannelItemHolder
import ad.scene.Scene
import ad.scene.TabPointer
import click.ListItem
import com.ixvonex.ad.ad_interface.strategy.IAdItemInsertStrategy
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_interface.ad.IInsertAdStrategy

class InsertAdStrategy : IInsertAdStrategy {

    override fun insertAd(
        oldData: List<ListItem>,
        uuid: String,
        scene: Scene,
        pointer: TabPointer,
        loadMore: Boolean,
        transmit: ILanvoTixTransmit
    ): List<ListItem> {
        val adStrategy = IAdItemInsertStrategy.strategy
        val filterInfos = oldData.map { if (it is ChannelItemHolder) AdSize.SMALL else AdSize.BIG }
        val adList = adStrategy
            .getAdItem(scene, uuid, pointer, filterInfos, loadMore, transmit)
            ?.takeIf { it.isNotEmpty() } ?: return oldData
        return oldData.toMutableList().also {
            // Positions are applied in ascending order against the growing list: with three items
            // and ads at 1 and 5, the first makes four items, then 5 exceeds 4 and the list
            // returns.
            adList.sortedWith(PairFirstComparator()).forEach { posAndInfo ->
                if (posAndInfo.first > it.size) return it
                it.add(posAndInfo.first, posAndInfo.second)
            }
        }
    }

    /**
     * Elements are cast unchecked to Pair with an Int first; anything else throws
     * ClassCastException.
     */
    class PairFirstComparator<T> : Comparator<T> {
        override fun compare(a: T, b: T): Int {
            return compareValues((a as Pair<Int, *>).first, (b as Pair<Int, *>).first)
        }
    }
}
