/*
 * Sealed event carrying a channel id, with one subclass holding that channel's new subscribed
 * state.
 */
package app.subscription.event

sealed class ChannelEvent(val channelId: String) {

    class SubscriptionChanged(
        channelId: String,
        val isSubscribed: Boolean
    ) : ChannelEvent(channelId)

}
