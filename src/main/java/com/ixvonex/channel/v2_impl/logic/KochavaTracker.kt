/*
 * Configures the Kochava Tracker with a GUID and ChannelV2App's Application, and sends named
 * events through it.
 */
package com.ixvonex.channel.v2_impl.logic

import com.kochava.dase.Tracker
import com.ixvonex.channel.v2_impl.ChannelV2App
import com.ixvonex.channel.v2_interface.IKochavaTracker

class KochavaTracker : IKochavaTracker {

    override fun init(guid: String) {
        // Once configured, further init calls do nothing, so a different guid is ignored.
        if (!Tracker.isConfigured()) {
            Tracker.configure(
                Tracker.Configuration(ChannelV2App.app)
                    .setAppGuid(guid)
            )
        }
    }

    override fun sendEvent(event: String) {
        Tracker.sendEvent(Tracker.Event(event))
    }
}
