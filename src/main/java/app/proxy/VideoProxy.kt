/*
 * Wraps an IBusinessVideo and forwards each property to it on every access, keeping no state of
 * its own. Only percentWatched and isWatchLater are writable, and their setters write into the
 * wrapped video, so changes made through the proxy are visible on the original object.
 */
package app.proxy

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoProxy(private val realVideo: IBusinessVideo) : IBusinessVideo {


    override val channelIcon: String
        get() = realVideo.channelIcon
    override val channelId: String
        get() = realVideo.channelId
    override val channelName: String
        get() = realVideo.channelName
    override val channelUrl: String
        get() = realVideo.channelUrl
    override val desc: String
        get() = realVideo.desc
    override val duration: String
        get() = realVideo.duration
    override val id: String
        get() = realVideo.id
    override val movingThumbnailUrl: String
        get() = realVideo.movingThumbnailUrl
    /**
     * A null option list from the wrapped video is returned as an empty list, so callers can
     * iterate without a null check.
     */
    override val optionList: List<IBusinessActionItem>
        get() = realVideo.optionList.orEmpty()
    override val originalUrl: String
        get() = realVideo.originalUrl
    override var percentWatched: Int
        get() = realVideo.percentWatched
        set(value) {
            // The value is stored on the wrapped video only, so the next read returns whatever it
            // holds then.
            realVideo.percentWatched = value
        }
    override val publishAt: String
        get() = realVideo.publishAt
    override val showPercentWatched: Boolean
        get() = realVideo.showPercentWatched
    override val startSeconds: Int
        get() = realVideo.startSeconds
    override val thumbnailUrl: String
        get() = realVideo.thumbnailUrl
    override val title: String
        get() = realVideo.title
    override val url: String
        get() = realVideo.url
    override val viewCount: String
        get() = realVideo.viewCount
    override val isLive: Boolean
        get() = realVideo.isLive
    override val isSelected: Boolean
        get() = realVideo.isSelected

    override var isWatchLater: Boolean
        get() = realVideo.isWatchLater
        set(value) {
            realVideo.isWatchLater = value
        }

}
