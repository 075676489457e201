/*
 * Records watched videos, loads video info and sends like or dislike requests for the video
 * player. Signed-out users get entries on the local recent list through
 * ILocalRecentManager.recordRecentFlow, while remote history and watch-time reports go to
 * IYtbDataService on coroutines started here. Because the network work is launched and not
 * awaited, the history and watch-time methods return before any request finishes. After a like or
 * dislike succeeds, the new rating state is sent to eventChannel, so collectors of eventFlow can
 * refresh other screens.
 */
package app.history2

import com.ixvonex.buried_point_interface.transmit.ILanvoTixTransmit
import com.ixvonex.extractor.host.host_interface.DResult
import com.ixvonex.extractor.host.host_interface.ytb_data.IYtbDataService
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.list.IBusinessListVideoWrap
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideoDetail
import com.ixvonex.module.account_interface.IAccountComponent
import com.ixvonex.module.history_interface.local_recent.ILocalRecentManager
import io.reactivex.Single
import log.e
import app.log.tag
import app.response.createChannel
import app.util.formatDuration
import config.StartupSettings
import playback.StreamInfo
import playlist.video.StreamUtils
import playlist.video.asVideoItem
import extractor.stream.VideoDetailWrapper
import videoaction.VideoDownloadAction
import videoaction.VideoPlayAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.asFlow

@Suppress("DEPRECATION_ERROR")
object DataProvider {
    /**
     * Jobs launched on GlobalScope are not bound to any caller's lifecycle, so they keep running
     * after the screen that started them goes away.
     */
    private val scope = GlobalScope
    private val playbackStore = PlayerInfoManager.getDefault()

    /**
     * Only likeVideo and dislikeVideo send to this channel; eventFlow is its read side.
     */
    private val eventChannel = createChannel<VideoRatingState>()
    val eventFlow = eventChannel.asFlow()
    var enabled = true

    /**
     * 加入历史记录
     */
    @JvmStatic
    fun addToHistoryFromInfo(info: StreamInfo?) {
        info ?: return
        val detail = StreamUtils.getVideoDetail(info) ?: return
        // A signed-out user gets a local recent entry, yet the method does not return here, so the
        // remote history request below is still tried.
        if (IAccountComponent.isLogin().not()) {
            addToLocalRecent(detail)
        }
        // A blank URL is skipped silently; a URL that does not start with "http" (checked ignoring
        // case) is logged as an error and skipped.
        if (detail.videoStatsPlaybackUrl.isBlank()) return
        if (!detail.videoStatsPlaybackUrl.startsWith("http", true)) {
            "DataProvider:${::addToHistory.name} error, url is ${detail.videoStatsPlaybackUrl}".e()
            return
        }
        // The history request runs on the IO dispatcher, so the caller's thread is not blocked.
        scope.launch(Dispatchers.IO) {
            "DataProvider".tag debug "${::addToHistory.name}"
            IYtbDataService.history.addToHistory(detail)
        }
    }

    /**
     * 加入历史记录
     */
    @JvmStatic
    fun addToHistory(obj: VideoDetailWrapper) {
        // Same flow as addToHistoryFromInfo, but the caller supplies the detail directly.
        if (IAccountComponent.isLogin().not()) {
            addToLocalRecent(obj)
        }
        if (obj.videoStatsPlaybackUrl.isBlank()) return
        if (!obj.videoStatsPlaybackUrl.startsWith("http", true)) {
            "DataProvider:${::addToHistory.name} error, url is ${obj.videoStatsPlaybackUrl}".e()
            return
        }
        scope.launch(Dispatchers.IO) {
            "DataProvider".tag debug "${::addToHistory.name}"
            IYtbDataService.history.addToHistory(obj)
        }
    }

    /**
     *
     * 获取视频信息
     */
    @JvmOverloads
    @JvmStatic
    fun loadVideoDetail(
        url: String,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?
    ): Single<StreamInfo> {
        // Delegates with forceLoad set to false.
        return loadVideoDetailWithForce(url, aim, loc, lanvoTix, false)
    }

    /**
     *
     * 获取视频信息
     */
    @JvmOverloads
    @JvmStatic
    fun loadVideoDetailWithForce(
        url: String,
        aim: String,
        loc: String,
        lanvoTix: ILanvoTixTransmit?,
        forceLoad: Boolean = false
    ): Single<StreamInfo> {
        return VideoInfoDataSource.loadInfoSingle(url, aim, loc, lanvoTix, forceLoad)
    }

    private fun addToLocalRecent(detail: IBusinessVideoDetail) {
        ("LocalRecent").tag info "addToHistory"
        val element = detail.asVideoItem()
            .copy(duration = if (detail.isLive) "LIVE" else detail.durationLong.formatDuration())
        // tryEmit does not suspend, and its result is not checked.
        ILocalRecentManager.recordRecentFlow.tryEmit(VideoPlayAction(element))
    }

    /**
     * 不喜欢视频
     */
    suspend fun dislikeVideo(videoDetail: IBusinessVideoDetail): DResult<VideoRatingState.LikedState> {
        // The current dislike flag picks the option: "DISLIKE" when not yet disliked,
        // "REMOVE_DISLIKE" when already disliked.
        val registry = videoDetail.isDisliked
        val params = videoDetail.optionList.orEmpty()
            .find { if (registry.not()) it.type == "DISLIKE" else it.type == "REMOVE_DISLIKE" }
            ?.params

        // With no matching option, nothing is sent and a Failure is returned.
        if (params == null) return DResult.Failure("submit fail")
        val submitResult = IYtbDataService.video.requestDislike(params)

        return when (submitResult) {
            is DResult.Success -> {
                val videoState =
                        VideoRatingState.LikedState(videoDetail.url, false, !registry)
                // The send runs in its own coroutine, so this function returns without waiting for
                // collectors.
                scope.launch { eventChannel.send(videoState) }
                DResult.success(videoState)
            }
            is DResult.Failure -> submitResult
        }
    }

    /**
     * 喜欢视频
     */
    suspend fun likeVideo(videoDetail: IBusinessVideoDetail): DResult<VideoRatingState.LikedState> {
        val registry = videoDetail.isLiked
        val params = videoDetail.optionList.orEmpty()
            .find { if (registry.not()) it.type == "LIKE" else it.type == "REMOVE_LIKE" }
            ?.params

        if (params == null) return DResult.Failure("submit fail")
        val submitResult = IYtbDataService.video.requestLike(params)

        return when (submitResult) {
            is DResult.Success -> {
                // Mirrors dislikeVideo: the like flag flips and disliked is forced to false.
                val videoState = VideoRatingState.LikedState(videoDetail.url, !registry, false)
                scope.launch { eventChannel.send(videoState) }
                DResult.success(videoState)
            }
            is DResult.Failure -> submitResult
        }
    }

    /**
     * 获取相关视频
     */
    suspend fun loadRelatedVideos(nextPageParams: String): IBusinessListVideoWrap? {
        return IYtbDataService.video.requestRelatedVideoList(nextPageParams)
    }

    /**
     * 更新观看时间
     */
    private fun updateLocalWatchTime(detail: IBusinessVideoDetail, watchTime: String) {
        ("LocalRecent").tag info "watchTime"

        // A watchTime that is not a number counts as 0.
        val progress = watchTime.toLongOrNull() ?: 0L
        // a zero duration counts as unknown, so the progress ends up as 0
        val duration = detail.durationLong.takeIf { it != 0L } ?: Long.MAX_VALUE
        val element = detail.asVideoItem()
                .copy(percentWatched = (progress * 100 / duration).toInt())
        ILocalRecentManager.recordRecentFlow.tryEmit(VideoDownloadAction(element))
    }

    /**
     * 更新观看时间
     */
    @JvmStatic
    fun updateWatchTime(info: StreamInfo?, seconds: String) {
        info ?: return
        val detail = StreamUtils.getVideoDetail(info) ?: return
        // Signed-out users only get the local update; the remote report is skipped.
        if (IAccountComponent.isLogin().not()) {
            updateLocalWatchTime(detail, seconds)
            return
        }

        // Remote watch-time reporting is turned off while StartupSettings.flagH is false.
        if (StartupSettings.flagH.value.not()) return
        if (detail.videoStatsWatchtimeUrl.isBlank()) return
        if (!detail.videoStatsWatchtimeUrl.startsWith("http", true)) {
            "DataProvider:watchTime error, url is ${detail.videoStatsWatchtimeUrl}".e()
            return
        }
        scope.launch(Dispatchers.IO) {
            // The seconds are stored in playbackStore before the remote request, inside the same
            // IO coroutine.
            playbackStore.setTimestampSeconds(info, seconds)

            "DataProvider".tag debug "${::updateWatchTime.name}"
            // The report sends the video's startSeconds together with the new seconds value.
            IYtbDataService.video.watchTime(detail.startSeconds, seconds, detail.videoStatsWatchtimeUrl)
        }
    }
}
