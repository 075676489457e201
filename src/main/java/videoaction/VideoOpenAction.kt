/*
 * Action subtype exposing the given video as a read-only property.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoOpenAction(
    val video: IBusinessVideo
): Action()
