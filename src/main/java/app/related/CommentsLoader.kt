/*
 * Loads comment pages for a StreamInfo on the given scope and publishes the outcome through a
 * state flow holding null (none yet), a failure message, or the comments paired with the video id.
 * load skips work when the same info object is already loaded or still loading, cancels any
 * earlier fetch before starting a new one, and clear cancels and resets. The pending fetch is also
 * cancelled when the scope's job completes.
 */
package app.related

import app.comment2.CommentManager
import app.comment2.DefaultCommentService
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessComments
import com.ixvonex.module.comments_interface.ICommentsConfProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import playback.StreamInfo
import playlist.video.StreamUtils
import logging.Logger

class CommentsLoader(private val scope: CoroutineScope) {
    private val commentsService by lazy { CommentManager }
    private val commentsSource by lazy { DefaultCommentService }
    private val commentsState = MutableStateFlow<DResult<Pair<IBusinessComments, String>>?>(null)
    val commentsFlow get() = commentsState as StateFlow<DResult<Pair<IBusinessComments, String>>?>
    private var commentsJob: Job? = null
    private var currentInfo: StreamInfo? = null
    init {
        scope.coroutineContext.job.invokeOnCompletion {
            commentsJob?.cancel()
        }
    }

    fun load(info: StreamInfo) {
        // Taken before any state change, so the checks below see the comments as they were when
        // load was called.
        val commentsValue = commentsState.value?.value
        // Identity check (===): an equal but distinct StreamInfo object still triggers a reload.
        if (commentsValue != null && info === currentInfo) return

        // A fetch still running for this same object is left alone rather than restarted.
        if (info === currentInfo && (commentsJob != null && commentsJob!!.isActive)) return

        currentInfo = info
        // Prefers originalUrl and falls back to url when the first is null or empty.
        val url = info.originalUrl?.takeIf { it.isNotEmpty() } ?: info.url?.takeIf { it.isNotEmpty() }

        if (url.isNullOrEmpty()) {
            Logger.tag("VideoDetail").message("url is empty")
            return
        }
        val isOpen = ICommentsConfProvider.createConf().isOpen()
        // When comments are switched off, any running fetch is cancelled and a failure is
        // published instead of null.
        if (!isOpen) {
            commentsJob?.cancel()
            commentsState.value = DResult.failure("comments is off")
            Logger.tag("VideoDetail").message("comments config off")
            return
        }

        // Old comments stay visible only while they belong to this video id; otherwise the state
        // is reset to null before the new fetch.
        if (commentsValue?.second != info.id) {
            commentsState.value = null
        }
        commentsJob?.cancel()
        commentsJob = scope.launch {
            val s = StreamUtils.videoDetailOf(info)
            val data =
                commentsService.fetchCommentsPage(url, s?.commentListParams, api = commentsSource)
            // With no page, the detail's commentsText, if any, becomes the failure message;
            // otherwise the state returns to null.
            if (data.value == null) {
                val commentsText = s?.commentsText
                if (!commentsText.isNullOrEmpty()) {
                    Logger.tag("VideoDetail").message("commentsText: $commentsText")
                    commentsState.value = DResult.failure(commentsText)
                } else {
                    Logger.tag("VideoDetail").message("IBusinessComments is null")
                    commentsState.value = null
                }
                return@launch
            }

            // Successes are tagged with info.id so a later load can tell whose comments are
            // showing.
            val newData = when (data) {
                is DResult.Failure -> data
                is DResult.Success -> DResult.success(data.value!! to info.id)
            }

            commentsState.value = newData
        }
    }

    fun clear() {
        // Cancelling first keeps a fetch still in flight from publishing after the reset.
        commentsJob?.cancel()
        commentsState.value = null
    }
}
