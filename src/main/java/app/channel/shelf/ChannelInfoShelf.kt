/*
 * Builds a list section with a channel header pinned at index 0 followed by "about" rows.
 * bindHomeInfo creates the header once and afterwards only swaps its data and refreshes it.
 * bindAboutInfo removes its previously added rows before adding a new set, so repeated binds
 * replace rows instead of stacking them.
 */
package app.channel.shelf

import app.channel4.ChannelDetailWrapper
import app.feed.items.ChannelPlatformItem
import app.feed.items.DescriptionItem
import app.feed.items.ItemModel
import channel.about.ChannelAboutWrapper
import channel.items.ChannelListItem
import click.ListItem
import click.PlaylistItemList
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.channel_impl.ChannelEventListener
import java.util.ArrayList

class ChannelInfoShelf(
    private val listener: ChannelEventListener,
    private val transmit: ILanvoTixTransmit
) : PlaylistItemList() {

    private var items: MutableList<ListItem>? = null
    var headerItem: ChannelListItem? = null
        private set

    fun bindAboutInfo(aboutInfo: ChannelAboutWrapper) {
        // On the first call items is null and nothing is removed. Later calls drop exactly the
        // batch added last time, so other rows such as the header stay.
        items?.let { removeAll(it) }
        items = ArrayList<ListItem>()
        items!!.apply {
            aboutInfo.desc?.takeIf(String::isNotEmpty)
                ?.let {
                    add(DescriptionItem(it))
                }
            for (platform in aboutInfo.channelPlatformList) {
                add(ChannelPlatformItem(platform, listener))
            }
            add(ItemModel(aboutInfo))
        }
        addAll(items!!)
    }

    fun bindHomeInfo(homeInfo: ChannelDetailWrapper) {
        if (headerItem == null) {
            headerItem =
                ChannelListItem(item = homeInfo, listener = listener, transmit = transmit)
            // Inserted at index 0 so the header comes first even if about rows were bound before
            // it.
            add(0, headerItem!!)
        } else {
            headerItem?.let {
                it.item = homeInfo
            }
            headerItem?.notifyChanged()
        }
    }
}
