/*
 * Adds a push id to a trending video and forwards every video interface call to the wrapped
 * instance.
 */
package trending

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class TrendingVideoWrapper(
    realTrendingVideo: IBusinessVideo,
    private val pushId: String,
) : IBusinessVideo by realTrendingVideo {
    fun getPushId(): String {
        return pushId
    }
}
