package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * Common view of BusinessActionItem and BusinessTitleActionItem, so option lists can hold either
 * kind.
 */
interface IBusinessActionItem : IBusinessYtbData {
    /**
     * LIKE
     * DISLIKE
     * SUBSCRIBE
     * UNSUBSCRIBE
     * REMOVE_LIKE
     * REMOVE_DISLIKE
     * INTERESTED
     * NOT_INTERESTED
     * REPLY_COMMENT_LIST
     * LINKED_COMMENT
     * RECORD
     * PLAYLIST_ADD
     * ADD
     * WATCH_LATER
     * REMOVE
     * DELETE
     * REPLY
     * UPDATE
     * VISIBILITY_OFF
     * PLAY_OUTLINED
     * PAUSE_OUTLINED
     */
    val type: String
    val isDefault: Boolean
    /**
     * Carried as an opaque string. Nothing in these types parses it.
     */
    val params: String
}
