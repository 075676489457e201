/*
 * Supplies default click handling for channel pages and is mixed into a screen that implements
 * interruptEvent and changeSubscription. Sort and subscribe clicks go to the implementer's
 * changeSort and changeSubscription. Item clicks go to the shared IChannelItemEvent.service.
 * Platform clicks open the platform link in an external activity.
 */
package com.ixvonex.module.channel_impl

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ext.getAppCompatActivity
import channel.about.ChannelPlatformWrapper
import channel.items2.ChannelTabWrapper
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessChannel
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.playlist.IBusinessPlaylist
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import com.ixvonex.module.channel_interface.IChannelItemEvent
import logging.Logger

/**
 * Every click handler here does nothing when interruptEvent() returns true. Item clicks that pass
 * are forwarded to IChannelItemEvent.service.
 */
interface ChannelEventListener : IChannelItemEvent {
    fun onSortClick(sort: ChannelTabWrapper) {
        if (interruptEvent()) return
        changeSort(sort)
    }

    /**
     * The log line runs before the interrupt check, so blocked clicks are logged too.
     */
    fun onSubscribeClick(view: View, channel: IBusinessChannel, position: Int, transmit: ILanvoTixTransmit) {
        Logger.tag("ChannelEventListener").log("onSubscribe Click")
        if (interruptEvent()) return
        changeSubscription(view.context, channel, position, transmit)
    }

    /**
     * Opens platform.link with ACTION_VIEW in a new task without consulting interruptEvent, and
     * returns silently when the view's context yields no AppCompatActivity.
     */
    fun onPlatformClick(view: View, platform: ChannelPlatformWrapper) {
        // Any failure, such as no installed app able to handle the URI, is swallowed by the catch
        // below.
        try {
            val compatActivity = view.context.getAppCompatActivity() ?: return
            val platformLink = platform.link
            val intent =
                Intent(Intent.ACTION_VIEW, Uri.parse(platformLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            compatActivity.startActivity(intent)
        } catch (e: Throwable) {
            // failing to open the link is ignored
        }
    }

    /**
     * Empty by default, so sort clicks have no effect unless the implementer overrides it.
     */
    fun changeSort(sort: ChannelTabWrapper) {}

    /**
     * Must be implemented; it gets the view's context and the position passed to onSubscribeClick.
     */
    fun changeSubscription(context: Context, channel: IBusinessChannel, position: Int, transmit: ILanvoTixTransmit)

    /**
     * Returning true drops the current click; every handler here except onPlatformClick checks it
     * first.
     */
    fun interruptEvent(): Boolean

    /**
     * Each item handler passes its arguments unchanged to IChannelItemEvent.service.
     */
    override fun onChannelItemClick(view: View, channel: IBusinessChannel, transmit: ILanvoTixTransmit) {
        if (interruptEvent()) return
        IChannelItemEvent.service.onChannelItemClick(view, channel, transmit)
    }

    override fun onVideoItemClick(view: View, video: IBusinessVideo, transmit: ILanvoTixTransmit) {
        if (interruptEvent()) return
        IChannelItemEvent.service.onVideoItemClick(view, video, transmit)
    }

    override fun onVideoMoreItemClick(view: View, video: IBusinessVideo, transmit: ILanvoTixTransmit) {
        if (interruptEvent()) return
        IChannelItemEvent.service.onVideoMoreItemClick(view, video, transmit)
    }

    override fun onPlaylistItemClick(view: View, playlist: IBusinessPlaylist, transmit: ILanvoTixTransmit) {
        if (interruptEvent()) return
        IChannelItemEvent.service.onPlaylistItemClick(view, playlist, transmit)
    }

    override fun onPlaylistMoreItemClick(view: View, playlist: IBusinessPlaylist, transmit: ILanvoTixTransmit) {
        if (interruptEvent()) return
        IChannelItemEvent.service.onPlaylistMoreItemClick(view, playlist, transmit)
    }
}
