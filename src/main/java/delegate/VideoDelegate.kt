/*
 * Forwards video calls to the wrapped video, which stays public as realVideo, and adds ListItem
 * and Subscribable.
 */
package delegate

import app.paging.ListItem
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.video.IBusinessVideo

abstract class VideoDelegate(
    val realVideo: IBusinessVideo
) : IBusinessVideo by realVideo,
    ListItem,
    Subscribable
