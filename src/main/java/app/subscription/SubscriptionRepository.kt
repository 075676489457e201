package app.subscription

import logging.Logger
import app.response.newBroadcastChannel
import app.subscription.event.ChannelEvent
import analytics.subscribe.SubscriptionTracker
import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel.IBusinessListChannelWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.module.SubscriptionYtbDataService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.launch

object SubscriptionRepository {
    private val scope = GlobalScope

    private val channel: BroadcastChannel<ChannelEvent> = newBroadcastChannel()

    val flow = channel.asFlow()

    suspend fun fetchChannelPage(nextPageParam: String?): IBusinessListChannelWrap? =
            IYtbDataService.getSubscription().requestChannelData(nextPageParam)

    suspend fun toggleSubscription(
        channelId: String?,
        haveSubscribed: Boolean,
        params: String?,
        lanvoTix: ILanvoTixTransmit?,
        from: String?
    ) {
        Logger.tag("SubscriptionRepository").info("toggle Subscribe Channel")
        SubscriptionTracker.trackSubscribe(haveSubscribed, lanvoTix)
        val subscriptionYtbDataService = SubscriptionYtbDataService()
        val isSuccess = subscriptionYtbDataService.toggleSubscribeChannel(haveSubscribed, params, from)
        scope.launch {
            channel.offer(ChannelEvent.SubscriptionChanged(channelId, if (isSuccess) !haveSubscribed else haveSubscribed))
        }
    }
}
