/*
 * Connects the notification module to app screens. It builds the comments fragment from a
 * notification's video parameters and opens a video detail screen from a host fragment. Both
 * methods take a transmit, but only openVideoDetail passes it on.
 */
package com.welsabex.ixvonex.modularization.notification

import androidx.fragment.app.Fragment
import app.common.NavigationHelper
import extractor.ServiceList
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.app_notification_interface.INotificationNavHost
import free.tube.premium.mariodev.tuber.ptoapp.comment.notification.NotificationCommentsFragment

class NotificationNavHost : INotificationNavHost {

    override fun createNotificationCommentsFragment(
        params: INotificationNavHost.VideoParams,
        transmit: ILanvoTixTransmit
    ): Fragment {
        return NotificationCommentsFragment.newInstance(
            params
        )
    }

    override fun openVideoDetail(
        fragment: Fragment,
        url: String,
        title: String,
        thumbnailUrl: String?,
        transmit: ILanvoTixTransmit
    ) {
        // A fragment that is not attached to an activity has none, so the request is dropped and
        // nothing is opened.
        val activity = fragment.activity ?: return
        // The service id is the YouTube entry of ServiceList.
        NavigationHelper.openVideoDetail(
            activity.supportFragmentManager,
            ServiceList.YOUTUBE,
            url,
            title,
            thumbnailUrl,
            transmit
        )
    }

}
