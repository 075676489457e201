/*
 * String constants naming the action kinds that IBusinessActionItem.type is documented to hold.
 * Each value equals its constant's name, so a type string read from JSON can be matched against
 * them directly.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.option

/**
 * Matching is exact, case-sensitive String equality, so a "like" value would not equal LIKE.
 */
const val LIKE = "LIKE"
const val DISLIKE = "DISLIKE"
const val SUBSCRIBE = "SUBSCRIBE"
const val UNSUBSCRIBE = "UNSUBSCRIBE"
const val REMOVE_LIKE = "REMOVE_LIKE"
const val REMOVE_DISLIKE = "REMOVE_DISLIKE"
const val INTERESTED = "INTERESTED"
const val NOT_INTERESTED = "NOT_INTERESTED"
const val REPLY_COMMENT_LIST = "REPLY_COMMENT_LIST"
const val LINKED_COMMENT = "LINKED_COMMENT"
const val RECORD = "RECORD"
const val PLAYLIST_ADD = "PLAYLIST_ADD"
const val ADD = "ADD"
const val WATCH_LATER = "WATCH_LATER"
const val REMOVE = "REMOVE"
const val DELETE = "DELETE"
const val REPLY = "REPLY"
const val UPDATE = "UPDATE"
const val VISIBILITY_OFF = "VISIBILITY_OFF"
const val PLAY_OUTLINED = "PLAY_OUTLINED"
const val PAUSE_OUTLINED = "PAUSE_OUTLINED"
