/*
 * Keeps a list of channel callbacks with no duplicates and forwards three events to them in
 * registration order: forEachGotDid calls onStart, forEachSignin calls onStop, and
 * forEachInstalled passes its flag to onChannelChanged.
 */
package com.ixvonex.activation_impl

import app.activation3.ChannelCallback
import com.ixvonex.activation_interface.IActEventManager
import java.util.concurrent.CopyOnWriteArrayList

class ActEventManager : IActEventManager {
    /**
     * A copy-on-write list lets a callback add or remove listeners during dispatch; each loop
     * walks a snapshot, so such changes take effect from the next event.
     */
    private val listeners: CopyOnWriteArrayList<ChannelCallback> =
        CopyOnWriteArrayList<ChannelCallback>()

    override fun addActEventListener(actEventListener: ChannelCallback) {
        // A listener that is already registered is ignored, so it fires once per event.
        if (!listeners.contains(actEventListener)) {
            listeners.add(actEventListener)
        }
    }

    override fun removeActEventListener(actEventListener: ChannelCallback) {
        if (listeners.contains(actEventListener)) {
            listeners.remove(actEventListener)
        }
    }

    fun forEachGotDid() {
        val iterator: Iterator<ChannelCallback> = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onStart()
        }
    }

    fun forEachSignin() {
        val iterator: Iterator<ChannelCallback> = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onStop()
        }
    }

    fun forEachInstalled(channelChanaged: Boolean) {
        val iterator: Iterator<ChannelCallback> = listeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().onChannelChanged(channelChanaged)
        }
    }
}
