/*
 * Passes a comment event on only when its video url equals the url of the model's current shorts
 * detail, which is read again at each event, so the filter follows the latest loaded detail.
 */
package free.tube.premium.cydetro.tuber.ptoapp.fragments.shorts

import app.comment2.CommentEvent
import kotlinx.coroutines.flow.FlowCollector

class VideoUrlFilterCollector(
    private val collector: FlowCollector<CommentEvent>,
    private val source: VideoUrlFilterFlow,
) : FlowCollector<CommentEvent> {
    override suspend fun emit(value: CommentEvent) {
        val map = value.getVideoUrl()
        val url = source.model.shortsDetail.value?.content?.url
        if (map == url) {
            collector.emit(value)
        }
    }
}
