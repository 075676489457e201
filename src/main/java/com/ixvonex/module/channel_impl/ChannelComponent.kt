/*
 * Opens a channel page by adding a ChannelFragment to the child fragment manager of a resumed
 * ChannelHost fragment. goToChannel first records a start event. It then uses the given
 * FragmentManager, or else the one from the first created activity that is a ChannelHost. If no
 * resumed host fragment is found there, or its state is saved, it reports an open_fail action with
 * the activity and fragment names instead.
 */
package com.ixvonex.module.channel_impl

import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import analytics.AnalyticsTracker
import app.activity.ActivityStackManager
import app.channel.ChannelHost
import app.channel6.ChannelFragment
import app.ext.getSupportFragmentManager
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.module.channel_interface.IChannelComponent
import res.Ids
import res.TransitionAnims
import logging.Logger

class ChannelComponent : IChannelComponent {
    override fun goToChannel(transmit: ILanvoTixTransmit, channelId: String, channelUrl: String, name: String?, fragmentManager: FragmentManager?) {
        AnalyticsTracker.trackStart(transmit)

        var fm: FragmentManager? = fragmentManager

        // If no created activity is a ChannelHost, fm stays null and the open fails below.
        if (null == fm) {
            fm = ActivityStackManager.getCreatedActivities()
                .firstOrNull { it is ChannelHost }
                ?.getSupportFragmentManager()
        }

        // child manager of the resumed host fragment, skipped once its state is saved
        val selectedFragmentManager = fm?.fragments
            ?.firstOrNull { fragment -> fragment.isResumed && fragment is ChannelHost }
            ?.childFragmentManager
            ?.takeIf { !it.isStateSaved }

        if (null != selectedFragmentManager) {
            // An empty URL is only logged; the fragment is still opened.
            if (TextUtils.isEmpty(channelUrl)) {
                Logger.log("channel url is empty, id=%s name=%s", channelId, name)
            }
            // The back stack entry lets back pop the channel page, and the fragment gets its own
            // clone of the transmit.
            selectedFragmentManager.beginTransaction()
                .setCustomAnimations(TransitionAnims.enterAnim, TransitionAnims.exitAnim, TransitionAnims.enterAnim, TransitionAnims.exitAnim)
                .add(Ids.fragmentContainer, ChannelFragment.newInstance(transmit.cloneAll(), channelId, channelUrl, name ?: ""))
                .addToBackStack(ChannelFragment::class.java.simpleName)
                .commitAllowingStateLoss()
            return
        }

        // Reached only when no usable host was found; the transmit pairs are appended to the
        // diagnostic fields.
        AnalyticsTracker.sendAction(
            "open_fail",
            "type" to "channel",
            "cutAct" to "${ActivityStackManager.getTopCreatedActivity()}",
            "cutRumAct" to "${ActivityStackManager.getTopResumedActivity()}",
            "fragments" to "${fm?.fragments?.map { it.javaClass.simpleName }}",
            *transmit.toPairArray()
        )
    }
}
