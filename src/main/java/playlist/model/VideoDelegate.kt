/*
 * Forwards IBusinessVideo calls to a wrapped video, which getRealVideo hands back.
 */
package playlist.model

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoDelegate(
    private val realVideo: IBusinessVideo
) : IBusinessVideo by realVideo {

    fun getRealVideo(): IBusinessVideo = realVideo

}
