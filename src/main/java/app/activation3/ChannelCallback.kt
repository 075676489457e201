/*
 * Callback contract for channel start, stop, and a channel-changed flag.
 */
package app.activation3

interface ChannelCallback {
    fun onStart()
    fun onStop()
    fun onChannelChanged(channelChanaged:Boolean)
}
