/*
 * Read-only contract for one notification entry, exposing its display fields, read state, linked
 * video and the actions offered on it, on top of the base data type.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option.IBusinessActionItem

interface IBusinessNotificationItem : IBusinessYtbData {

    val image: String

    val desc: String

    val id: String

    val type: String

    val avatar: String

    val sentTime: String

    val isRead: Boolean

    val videoId: String

    val videoUrl: String

    val optionList: List<IBusinessActionItem>

    /**
     * These constants live in the companion, so they are read as IBusinessNotificationItem.COMMENT
     * without an instance.
     */
    companion object {
        const val COMMENT = "comment"
        const val VIDEO = "video"
        const val OTHERS = "others"
    }

}
