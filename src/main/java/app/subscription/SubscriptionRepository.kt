/*
 * Fetches pages of subscribed channels and toggles a channel's subscription, then broadcasts the
 * outcome. toggleSubscription first tracks the action when a lanvoTix object is given, then calls
 * the subscription service. It then sends a SubscriptionChanged event from a GlobalScope
 * coroutine, and collectors of flow receive it.
 */
package app.subscription

import logging.Logger
import app.response.broadcastChannel as newBroadcastChannel
import app.subscription.event.ChannelEvent
import analytics.subscribe.SubscriptionTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.module.SubscriptionYtbDataService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

object SubscriptionRepository {
    private val scope = GlobalScope

    private val channel: BroadcastChannel<ChannelEvent> = newBroadcastChannel()

    /**
     * Each collection opens its own subscription to the channel, so every collector gets the
     * events separately.
     */
    val flow = flow { emitAll(channel.openSubscription()) }

    suspend fun fetchChannelPage(nextPageParam: String?): IBusinessListChannelWrap? =
            IYtbDataService.subscription.requestChannelData(nextPageParam)

    suspend fun toggleSubscription(
        channelId: String?,
        haveSubscribed: Boolean,
        params: String?,
        lanvoTix: ILanvoTixTransmit?,
        from: String?
    ) {
        Logger.tag("SubscriptionRepository").info("toggle Subscribe Channel")
        lanvoTix?.let { SubscriptionTracker.trackSubscribe(haveSubscribed, it) }
        // A new service instance is created for every toggle.
        val subscriptionYtbDataService = SubscriptionYtbDataService()
        val isSuccess = subscriptionYtbDataService.toggleSubscribeChannel(haveSubscribed, params, from)
        scope.launch {
            // The event carries the state after the attempt. On success it is the inverse of
            // haveSubscribed, on failure it is unchanged: haveSubscribed=true with success gives
            // false. A null channelId is sent as an empty string, and trySend's result is ignored.
            channel.trySend(ChannelEvent.SubscriptionChanged(channelId ?: "", if (isSuccess) !haveSubscribed else haveSubscribed))
        }
    }
}
