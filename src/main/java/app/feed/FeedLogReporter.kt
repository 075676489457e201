/*
 * Sends feed click and show logs through IPushManager, and remembers ids in process-wide sets so
 * each id is sent at most once per kind. Show entries are buffered in pendingVideos and sent in
 * batches.
 */
package app.feed

import com.ixvonex.module.push_interface.IPushManager
import app.proxy.VideoProxy
import app.tracking4.FeedVideoLanvoTixInfo

object FeedLogReporter {
    private val clickedVideoIds = mutableSetOf<String>()

    private val shownVideoIds = mutableSetOf<String>()

    private val pendingVideos = mutableSetOf<VideoProxy>()


    fun reportFeedClick(
        videoId: String,
        title: String,
        thumbnailUrl: String,
        duration: String,
        channelId: String,
        channelName: String,
        channelIcon: String
    ) {
        // Click dedupe uses shownVideoIds, so a repeated click on the same id returns here.
        if (shownVideoIds.contains(videoId)) return
        IPushManager.instance.feedDataClickLog(
            videoId, title, thumbnailUrl, duration, channelId, channelName, channelIcon
        )
        shownVideoIds.add(videoId)
    }

    fun reportFeedShow(videoList: List<VideoProxy>) {
        // Example: a first call with 3 new videos buffers 3. A second call with those 3 plus 2 new
        // ones adds only 2, which reaches 5 and sends all 5.
        val filtered = videoList.filter { !clickedVideoIds.contains(it.id) }
        pendingVideos += filtered
        // Show logs are sent once at least five videos are pending.
        if (pendingVideos.size >= 5) {
            IPushManager.instance.feedDataShowLog(pendingVideos.map { FeedVideoLanvoTixInfo(it.id, it.title) })
            pendingVideos.clear()
        }
        // Recorded after filtering, so later calls skip these ids even before they are sent.
        clickedVideoIds.addAll(filtered.map { it.id })
    }
}
