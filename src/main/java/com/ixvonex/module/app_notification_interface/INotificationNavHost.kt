/*
 * Declares the host calls that the notification module needs: opening a video detail and building
 * a comments fragment from VideoParams. The companion loads one implementation through
 * loadService, and getHost returns that same instance on every call.
 */
package com.ixvonex.module.app_notification_interface

import androidx.fragment.app.Fragment
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.modularization.IKeepAutoService
import app.service.loadService

interface INotificationNavHost : IKeepAutoService {

    companion object {
        private val host: INotificationNavHost = loadService(INotificationNavHost::class.java)

        @JvmStatic
        fun getHost(): INotificationNavHost {
            return host
        }
    }

    fun openVideoDetail(fragment: Fragment, url: String, title: String, thumbnailUrl: String?, transmit: ILanvoTixTransmit)

    fun createNotificationCommentsFragment(params: VideoParams, transmit: ILanvoTixTransmit): Fragment

    class VideoParams(
        val videoUrl: String,
        val videoId: String,
        val params: String
    )
}
