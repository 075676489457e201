package videoselect

import settings.PlayerSettings
import app.shorts.config.ShortsPlaybackConfig
import app.youtube.source.QueueItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.analyse.IBusinessVideoInfo
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessMediaTag
import free.tube.premium.cydetro.tuber.ptoapp.App
import com.google.android.exoplayer2.MediaItem

/**
 * 视频流选择器
 * 负责从视频信息中筛选最佳的媒体格式
 */
object VideoStreamSelector {

    /**
     * 从视频列表中选择最佳的视频流
     * @param videoList 可用的视频列表
     * @param mimeType 目标 MIME 类型
     * @param displayWidth 显示宽度（用于分辨率匹配）
     * @return 最佳视频流信息
     */
    fun pickBestVideo(
        videoList: List<IBusinessVideoInfo>,
        mimeType: String,
        displayWidth: Int
    ): IBusinessVideoInfo? {
        // bestHigher keeps streams no wider than displayWidth, and bestEqualOrLower keeps wider
        // ones. Both start at Int.MIN_VALUE, so the first candidate of each kind is always taken.
        // An empty list returns null.
        var bestHigher: IBusinessVideoInfo? = null
        var bestHigherScore = Int.MIN_VALUE

        var bestEqualOrLower: IBusinessVideoInfo? = null
        var bestEqualOrLowerScore = Int.MIN_VALUE

        for (video in videoList) {
            val iTag = video.iTag
            val width = iTag.width

            //是否需要合并
            val needMerge = iTag.needMerge
            val format = iTag.mimeType

            // 评分：分辨率主评分 + 次要属性评分
            var score = 0
            score += if (needMerge) 1 else 0 //需要合并的流加分
            score += if (format == mimeType) 2 else 0 //优先匹配 mime 类型

            if (width > displayWidth) {
                // Each pixel over costs 10, so the narrowest over-wide stream wins. The doubled
                // bonus, at most 6, only breaks equal-width ties. For displayWidth 1080: width
                // 1440 with score 3 gives -3594, and width 1920 gives -8394.
                val totalScore = (displayWidth - width) * 10 + score * 2 //距离屏幕宽度越近扣分越少
                if (totalScore > bestEqualOrLowerScore) {
                    bestEqualOrLower = video
                    bestEqualOrLowerScore = totalScore
                }
            } else {
                // The widest stream within the limit wins, and score, at most 3, only breaks ties.
                // Width 720 with score 3 gives 7203, and width 1080 with score 0 gives 10800.
                val totalScore = width * 10 + score //距离屏幕宽度越近越优先
                if (totalScore > bestHigherScore) {
                    bestHigher = video
                    bestHigherScore = totalScore
                }
            }
        }

        // 优先返回不超过屏幕宽度的流，否则返回超过的
        return bestHigher ?: bestEqualOrLower
    }

    /**
     * 查找第一个匹配类型的流
     * @param videoList 视频列表
     * @param mimeType 目标 MIME 类型
     * @return 匹配信息
     */
    fun findFirstByMimeType(
        videoList: List<IBusinessVideoInfo>,
        mimeType: String
    ): IBusinessVideoInfo? {
        return videoList.firstOrNull { it.iTag.mimeType == mimeType }
    }

    /**
     * 构建视频 URI
     * @param videoId 视频 ID
     * @param mediaTag 媒体标签
     * @return 视频 URI
     */
    fun buildVideoUri(videoId: String, mediaTag: IBusinessMediaTag): String {
        // revisionId is -1 when lastModified is null.
        return "ytb:/v/${videoId}/itag/${mediaTag.itag}/revisionId/${mediaTag.lastModified ?: -1L}"
    }

    /**
     * 验证媒体项是否匹配指定的队列项目
     * @param item 队列项目
     * @param mediaItem 媒体项目
     * @return 是否匹配
     */
    fun isSameMediaItem(item: QueueItem, mediaItem: MediaItem): Boolean {
        // Only the video id is compared, because buildItemUri has no itag or revision.
        return buildItemUri(item) == mediaItem.mediaId
    }


    /**
     *
     * ============================= Help function =================================
     *
     */


    /**
     * ytb:abc
     */
    fun buildItemUri(item: QueueItem): String {
        return "ytb:" + item.videoId
    }


    /**
     * 获取默认音频 MIME 类型
     */
    fun getAudioMimeType(): String = "audio/mp4"


    /**
     * 获取默认视频 MIME 类型
     */
    fun getVideoMimeType(): String {
        val prefer = ShortsPlaybackConfig.getInstance().preferVp9
        return when {
            // A null preferVp9 falls back to the formatter's mimeType, then to "video/mp4".
            prefer == null -> PlayerSettings.getPreferredVideoFormat(App.getInstance())?.mimeType ?: "video/mp4"
            prefer -> "video/webm"
            else -> "video/mp4"
        }
    }

    /**
     * 构建 YouTube 观看 URL
     */
    fun buildWatchUrl(videoId: String): String {
        return "https://www.youtube.com/watch?v=$videoId"
    }
}
