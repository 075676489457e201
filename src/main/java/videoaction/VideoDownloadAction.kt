/*
 * VideoSourceAction subtype; its video is held in the base class.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoDownloadAction(
    video: IBusinessVideo
): VideoSourceAction(video)
