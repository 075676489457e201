/*
 * Holds an in-memory map from channel id to subscribed state, filled by direct calls or from video
 * details while logged in. On first access, init starts collecting the subscription event flow on
 * GlobalScope through a filter. Only events for channels already in the map pass that filter, and
 * SubscriptionChanged events then overwrite their entry.
 */
package app.subscription.state

import app.subscription.event.ChannelEvent
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.subscription_interface.ISubscriptionComponent
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

object SubscriptionStateStore {

    private val subscriptionStates = ConcurrentHashMap<String, Boolean>()

    init {
        // The !! throws if the component returns null, so initialization of the object fails.
        ChannelStateFlow(ISubscriptionComponent.getSubscriptionEventFlow()!!)
            .onEach {
                when (it) {
                    is ChannelEvent.SubscriptionChanged -> {
                        setSubscribed(it.channelId, it.isSubscribed)
                    }
                    else -> {

                    }
                }
            }
            .launchIn(GlobalScope)
    }

    // Passes on only events for channels whose state is already tracked
    private class ChannelStateFlow(
        private val flow: Flow<ChannelEvent>
    ) : Flow<ChannelEvent> {

        override suspend fun collect(collector: FlowCollector<ChannelEvent>) {
            flow.collect(ChannelStateFilterCollector(collector, this))
        }

        private class ChannelStateFilterCollector(
            private val collector: FlowCollector<ChannelEvent>,
            private val outer: ChannelStateFlow
        ) : FlowCollector<ChannelEvent> {
            override suspend fun emit(value: ChannelEvent) {
                // Events for unknown channels are dropped, so events never add entries. Only
                // setSubscribed and syncFromVideo calls create them.
                if (subscriptionStates.containsKey(value.channelId)) {
                    collector.emit(value)
                }
            }
        }

    }

    fun setSubscribed(
        channelId: String,
        isSubscribed: Boolean
    ) {
        subscriptionStates[channelId] = isSubscribed
    }

    /**
     * When logged out, the video's state is ignored and the map is unchanged.
     */
    fun syncFromVideo(videoDetail: IBusinessVideoDetail) {
        if (IAccountComponent.isLogin()) {
            setSubscribed(videoDetail.channelId, videoDetail.isSubscribed)
        }
    }

    /**
     * For example, an untracked id with defState true gives true. After setSubscribed(id, false),
     * the result is false whatever defState is.
     */
    fun isSubscribed(channelId: String, defState: Boolean): Boolean {
        return subscriptionStates[channelId] ?: defState
    }

}
