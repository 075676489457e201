/*
 * Ignores start and stop events, and requests the "activation" config only when the
 * channel-changed flag is true.
 */
package com.ixvonex.activation_impl

import app.activation3.ChannelCallback
import com.ixvonex.config_interface.IRequestConfig

class ChannelChangeListener : ChannelCallback {
    override fun onStart() {}
    override fun onStop() {}
    override fun onChannelChanged(channelChanaged: Boolean) {
        if (channelChanaged) {
            IRequestConfig.requestConfig("activation")
        }
    }
}
