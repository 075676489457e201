/*
 * Turns a YouTube link tapped in a view into in-app navigation. It rejects null, empty and
 * non-YouTube URLs, then opens a video, channel or playlist screen by matching path fragments in a
 * fixed order. It returns true only when one of those branches ran.
 */
package com.welsabex.ixvonex.modularization

import android.view.View

import app.common.NavigationHelper
import app.ext.getAppCompatActivity

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmitManager
import com.ixvonex.module.app_interface.IUrlRouteHelper
import com.ixvonex.module.channel_interface.IChannelComponent
import com.ixvonex.module.playlist_interface.IPlaylistComponent

class UrlRouteHelper: IUrlRouteHelper {
    override fun navigationFromUrl(view: View, url: String?, lanvoTix: ILanvoTixTransmit): Boolean {
        if (url == null || url.isEmpty()) {
            return false
        }

        // Only https on these four hosts is accepted, so an http link or another subdomain returns
        // false.
        val checkUrl = url.startsWith("https://www.youtube.com/") ||
                url.startsWith("https://m.youtube.com/") ||
                url.startsWith("https://youtube.com/") ||
                url.startsWith("https://youtu.be/")

        if (!checkUrl) {
            return false
        }

        // Without an AppCompatActivity or fragment manager, no branch runs and the method reaches
        // return false.
        view.context.getAppCompatActivity()?.supportFragmentManager?.let {
            // Branches are tested top to bottom, so a URL containing both "/watch?v=" and
            // "/channel/" opens as a video.
            when {
                url.contains("/watch?v=") -> {
                    NavigationHelper.openVideoDetail(
                        it,
                        0,
                        url,
                        null,
                        null,
                        lanvoTix
                    )
                    return true
                }

                url.contains("youtu.be") -> {
                    NavigationHelper.openVideoDetail(
                        it,
                        0,
                        url.replace(
                            "https://youtu.be/",
                            "https://www.youtube.com/watch?v="
                        ), null, null, lanvoTix
                    )
                    return true
                }

                // Opens by URL with an empty id and title. It uses its own transmit instead of
                // lanvoTix.
                url.contains("/channel/") || url.contains("/c/") || url.contains("/user/") -> {
                    IChannelComponent.goToChannel(
                        ILanvoTixTransmitManager.createTransmit("url_router"),
                        "",
                        url,
                        "",
                        it
                    )
                    return true
                }

                url.contains("/playlist?list=") -> {
                    IPlaylistComponent.openPlaylistDetail(
                        ILanvoTixTransmitManager.createTransmit("search_route"),
                        url.replace("https://youtube.com/", "https://www.youtube.com/"),
                        ""
                    )
                    return true
                }
            }
        }
        return false
    }

}
