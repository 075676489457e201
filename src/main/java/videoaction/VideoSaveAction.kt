/*
 * Action subtype holding one video as a public read-only property.
 */
package videoaction

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

class VideoSaveAction(
    val video: IBusinessVideo
): Action()
