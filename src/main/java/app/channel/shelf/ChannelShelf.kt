/*
 * Turns a ShelfItemsWrapper into a list section: a header row when the title is non-empty, then
 * one ChannelListItem per entry. When needExpanded is set, only the first expandedItemCount
 * entries are added directly. The rest go into an ExpandableLoopGroup headed by a
 * ChannelExpandItem. dispatchEvent later forwards subscription changes to the channel rows already
 * added.
 */
package app.channel.shelf

import android.text.TextUtils
import app.expandable.ExpandableLoopGroup
import app.subscription.event.ChannelEvent
import channel.items.ChannelExpandItem
import channel.items.ChannelListItem
import channel.items.ChannelShelfItem
import channel.items2.ShelfItemsWrapper
import click.PlaylistItemList
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.channel_impl.ChannelEventListener

class ChannelShelf(
    private val shelfInfo: ShelfItemsWrapper,
    private val listener: ChannelEventListener,
    private val transmit: ILanvoTixTransmit,
    private val needExpanded: Boolean = false,
    private val expandedItemCount: Int = 4,
    private val hasTopDivider: Boolean = true
) : PlaylistItemList() {
    init {
        if (!TextUtils.isEmpty(shelfInfo.title)) {
            setHeader(
                ChannelShelfItem(
                    shelfInfo = shelfInfo,
                    listener = listener,
                    hasTopDivider = hasTopDivider
                )
            )
        }
        if (needExpanded) {
            addInitialItems()
            // Example with the default count of 4: with 6 entries, entries 0–3 are added directly
            // and 4–5 go into the group. With 4 or fewer entries, everything is added directly and
            // no group is created.
            if (expandedItemCount < shelfInfo.itemList.orEmpty().size) {
                addRemainingItems()
            }
        } else {
            addAllItems()
        }
    }

    private fun addInitialItems() {
        // This check repeats the caller's bound so that a short list falls back to adding every
        // entry.
        if (expandedItemCount >= shelfInfo.itemList.orEmpty().size) {
            addAllItems()
        } else {
            for (index in 0 until expandedItemCount) {
                add(
                    ChannelListItem(
                        item = shelfInfo.itemListBean[index],
                        listener = listener,
                        transmit = transmit
                    )
                )
            }
        }
    }

    private fun addRemainingItems() {
        val moreAction = ChannelExpandItem()
        val moreGroup = ExpandableLoopGroup(moreAction)
        // Starts right after the last directly added index, so no entry appears twice or is
        // skipped.
        for (index in expandedItemCount until shelfInfo.itemList.orEmpty().size) {
            moreGroup.add(
                ChannelListItem(
                    item = shelfInfo.itemListBean[index],
                    listener = listener,
                    transmit = transmit
                )
            )
        }
        // The whole group is added as one element of this list, after the directly shown rows.
        add(moreGroup)
    }

    private fun addAllItems() {
        shelfInfo.itemListBean.forEach { itemBean ->
            add(
                ChannelListItem(
                    item = itemBean,
                    listener = listener,
                    transmit = transmit
                )
            )
        }
    }

    fun dispatchEvent(event: ChannelEvent.SubscriptionChanged) {
        // Only shelves whose infoType is "channel" pass the event on; other shelves leave their
        // rows untouched.
        if (shelfInfo.infoType == "channel") {
            // Walks every position and skips rows that are not ChannelListItem.
            for (i in 0 until getItemCount()) {
                val item = getItem(i)
                if (item is ChannelListItem) {
                    item.onSubscribeChanged(event)
                }
            }
        }
    }
}
