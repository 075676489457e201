/*
 * Action subtype that carries the video it was built with.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoShareAction(
    val video: IBusinessVideo
): Action()
