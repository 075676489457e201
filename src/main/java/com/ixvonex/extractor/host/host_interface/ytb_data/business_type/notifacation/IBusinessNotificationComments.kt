/*
 * Read-only contract for a comment thread tied to one video, adding header fields and the comment
 * list to the paging data it extends.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.notifacation

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbPagerData
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment.IBusinessCommentItem

interface IBusinessNotificationComments : IBusinessYtbPagerData {

    val headerText: String

    val headerThumbnail: String

    val videoId: String

    val commentList: List<IBusinessCommentItem>

}
