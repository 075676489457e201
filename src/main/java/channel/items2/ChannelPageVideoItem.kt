/*
 * Wraps a video as a VideoDelegate list item whose layout the caller chooses.
 */
package channel.items2

import app.refresh.RefreshManager
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo
import delegate.VideoDelegate

class ChannelPageVideoItem(
        realVideo: IBusinessVideo, override val itemLayout: Int
) : VideoDelegate(
        realVideo
) {
    /**
     * Recomputed on each read: true only when RefreshManager.refresh() returns true and the video
     * is not live.
     */
    override val isSubscribed get() = RefreshManager.refresh() && !isLive
}
