/*
 * Wraps a channel event flow so that each collection sends the upstream events through
 * ChannelIdFilterCollector with this flow's model, and so yields only the events for that card's
 * channel.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.subscription.event.ChannelEvent

class SubscriptionEventFlow(
    private val flow: Flow<ChannelEvent>,
    val model: VideoCardViewModel,
) : Flow<ChannelEvent> {
    override suspend fun collect(collector: FlowCollector<ChannelEvent>) {
        flow.collect(
            ChannelIdFilterCollector(
                collector,
                this
            )
        )
    }
}
