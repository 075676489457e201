/*
 * Declares factories that build list items from video, playlist, mixes and channel beans, each
 * with an optional click listener. The companion implements the interface by forwarding, so
 * callers can use IYtbItemProvider.createX(...) without fetching an instance. Each listener
 * returns a Boolean and receives at least the view, the bean and an Int.
 */
package com.ixvonex.page.list_business_interface.ytb_item

import android.view.View
import app.proxy.ChannelProxy
import app.proxy.MixesProxy
import app.proxy.PlaylistProxy
import app.proxy.VideoProxy
import app.service.loadService
import app.tabtype.NavigationItemKind
import app.tabtype.SubscriptionTabKind
import click.ListItem
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService

interface IYtbItemProvider : IKeepAutoService {
    /**
     * Each override passes its arguments unchanged to the loaded implementation and returns that
     * item as is.
     */
    companion object : IYtbItemProvider {
        /**
         * loadService runs on the first forwarded call. In PUBLICATION mode, racing first calls
         * may each run it, but all of them use the first stored instance.
         */
        private val ytbItemProvider by lazy(LazyThreadSafetyMode.PUBLICATION) {
            loadService(IYtbItemProvider::class.java)
        }

        /**
         * This override inherits the interface's null default for videoListener, so a call through
         * the companion may omit the listener.
         */
        override fun createBigVideoItem(
            videoBean: VideoProxy,
            transmit: ILanvoTixTransmit,
            canDownload: Boolean,
            videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
        ): ListItem {
            return ytbItemProvider.createBigVideoItem(videoBean, transmit, canDownload, videoListener)
        }

        /**
         * This method has no canDownload flag and no default listener, so callers must pass a
         * listener or an explicit null.
         */
        override fun createSmallVideoItem(
            videoBean: VideoProxy,
            transmit: ILanvoTixTransmit,
            videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
        ): ListItem {
            return ytbItemProvider.createSmallVideoItem(videoBean, transmit, videoListener)
        }

        /**
         * Playlist and mixes listeners receive only the view, the bean and an Int, with no kind or
         * transmit argument.
         */
        override fun createBigPlaylistItem(
            playlistBean: PlaylistProxy,
            transmit: ILanvoTixTransmit,
            videoListener: ((View, PlaylistProxy, Int) -> Boolean)?
        ): ListItem {
            return ytbItemProvider.createBigPlaylistItem(playlistBean, transmit, videoListener)
        }

        override fun createBigMixesItem(
            mixesBean: MixesProxy,
            transmit: ILanvoTixTransmit,
            mixesListener: ((View, MixesProxy, Int) -> Boolean)?
        ): ListItem {
            return ytbItemProvider.createBigMixesItem(mixesBean, transmit, mixesListener)
        }

        /**
         * The channel listener takes a SubscriptionTabKind where video listeners take a
         * NavigationItemKind.
         */
        override fun createChannelItem(
            channelBean: ChannelProxy,
            transmit: ILanvoTixTransmit,
            channelListener: ((SubscriptionTabKind, View, ChannelProxy, Int) -> Boolean)?
        ): ListItem {
            return ytbItemProvider.createChannelItem(channelBean, transmit, channelListener)
        }
    }

    /**
     * This is the only factory whose listener defaults to null.
     */
    fun createBigVideoItem(
        videoBean: VideoProxy,
        transmit: ILanvoTixTransmit,
        canDownload: Boolean,
        videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)? = null
    ): ListItem

    fun createSmallVideoItem(
        videoBean: VideoProxy,
        transmit: ILanvoTixTransmit,
        videoListener: ((NavigationItemKind, View, VideoProxy, Int, ILanvoTixTransmit) -> Boolean)?
    ): ListItem

    fun createBigPlaylistItem(
        playlistBean: PlaylistProxy,
        transmit: ILanvoTixTransmit,
        videoListener: ((View, PlaylistProxy, Int) -> Boolean)?
    ): ListItem

    fun createBigMixesItem(
        mixesBean: MixesProxy,
        transmit: ILanvoTixTransmit,
        mixesListener: ((View, MixesProxy, Int) -> Boolean)?
    ): ListItem

    fun createChannelItem(
        channelBean: ChannelProxy,
        transmit: ILanvoTixTransmit,
        channelListener: ((SubscriptionTabKind, View, ChannelProxy, Int) -> Boolean)?
    ): ListItem
}
