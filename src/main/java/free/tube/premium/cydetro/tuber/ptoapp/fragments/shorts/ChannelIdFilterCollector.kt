/*
 * Passes a channel event on to the wrapped collector only when its channelId equals the channelId
 * of the model's current shorts detail, which is read again at each event, and otherwise drops it.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import kotlinx.coroutines.flow.FlowCollector
import app.subscription.event.ChannelEvent

class ChannelIdFilterCollector(
    private val collector: FlowCollector<ChannelEvent>,
    private val source: SubscriptionEventFlow,
) : FlowCollector<ChannelEvent> {
    override suspend fun emit(value: ChannelEvent) {
        val map = value.channelId
        val channelId = source.model.shortsDetail.value?.content?.channelId
        if (map == channelId) {
            collector.emit(value)
        }
    }
}
