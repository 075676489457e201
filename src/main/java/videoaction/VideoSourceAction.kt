/*
 * Sealed base exposing one video, which subclasses pass through its constructor.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

sealed class VideoSourceAction(
    val video: IBusinessVideo
)
