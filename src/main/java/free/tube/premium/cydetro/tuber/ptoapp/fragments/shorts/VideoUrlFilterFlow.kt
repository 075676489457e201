/*
 * Wraps a comment event flow so that each collection sends the upstream events through
 * VideoUrlFilterCollector with this flow's model, and so yields only the events for that card's
 * video.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import app.comment2.CommentEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VideoUrlFilterFlow(
    private val flow: Flow<CommentEvent>,
    val model: VideoCardViewModel,
) : Flow<CommentEvent> {
    override suspend fun collect(collector: FlowCollector<CommentEvent>) {
        flow.collect(
            VideoUrlFilterCollector(
                collector,
                this
            )
        )
    }
}
