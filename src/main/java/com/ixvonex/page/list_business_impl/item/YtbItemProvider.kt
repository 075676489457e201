/*
 * Implements IYtbItemProvider by turning each proxy bean, a transmit object and an optional click
 * listener into a concrete ListItem. Each method only builds one item class with named arguments
 * and returns it, so the provider holds no state and its methods can be called in any order. Big
 * video, playlist and mixes entries map to feed-style items, while channels and small videos map
 * to the holder classes.
 */
package com.ixvonex.page.list_business_impl.item

import android.view.View
import app.list2.ChannelItemHolder
import app.list2.MixesItem
import app.list2.FeedPlaylistItem
import app.list2.FeedVideoItem
import app.list2.VideoItemHolder
import app.proxy.ChannelProxy
import app.proxy.MixesProxy
import app.proxy.PlaylistProxy
import app.proxy.VideoProxy
import app.tabtype.NavigationItemKind
import app.tabtype.SubscriptionTabKind
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.page.list_business_interface.ytb_item.IYtbItemProvider

class YtbItemProvider : IYtbItemProvider {

    override fun createBigMixesItem(
        mixesBean: MixesProxy,
        transmit: ILanvoTixTransmit,
        mixesListener: ((View, MixesProxy, Int) -> Boolean)?
    ): ListItem {
        return MixesItem(
            mixesBean = mixesBean,
            transmit = transmit,
            mixesListener = mixesListener
        )
    }

    override fun createBigPlaylistItem(
        playlistBean: PlaylistProxy,
        transmit: ILanvoTixTransmit,
        videoListener: ((View, PlaylistProxy, Int) -> Boolean)?
    ): ListItem {
        return FeedPlaylistItem(
            playlistBean = playlistBean,
            transmit = transmit,
            videoListener = videoListener
        )
    }

    /**
     * canDownload goes only to FeedVideoItem, since createSmallVideoItem builds VideoItemHolder
     * without that flag.
     */
    override fun createBigVideoItem(
        videoBean: VideoProxy,
        transmit: ILanvoTixTransmit,
        canDownload: Boolean,
        videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
    ): ListItem {
        // The listener is passed through unchanged, so a null listener reaches FeedVideoItem as
        // null.
        return FeedVideoItem(
            videoBean = videoBean,
            transmit = transmit,
            videoListener = videoListener,
            canDownload = canDownload
        )
    }

    override fun createChannelItem(
        channelBean: ChannelProxy,
        transmit: ILanvoTixTransmit,
        channelListener: ((SubscriptionTabKind, View, ChannelProxy, Int) -> Boolean)?
    ): ListItem {
        // The holder classes take the transmit object under the parameter name lanvoTixTransmit
        // rather than transmit.
        return ChannelItemHolder(
            channelBean = channelBean,
            lanvoTixTransmit = transmit,
            channelListener = channelListener
        )
    }

    override fun createSmallVideoItem(
        videoBean: VideoProxy,
        transmit: ILanvoTixTransmit,
        videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
    ): ListItem {
        return VideoItemHolder(
            videoBean = videoBean,
            lanvoTixTransmit = transmit,
            videoListener = videoListener
        )
    }
}
