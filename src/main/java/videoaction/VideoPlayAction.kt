/*
 * Passes its video to VideoSourceAction, which exposes it as video.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoPlayAction(
    video: IBusinessVideo
): VideoSourceAction(video)
