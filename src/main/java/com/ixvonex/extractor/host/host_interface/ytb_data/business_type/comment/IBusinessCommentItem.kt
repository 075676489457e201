package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * One comment with its author, content, counts and the params for actions on it. likeCount,
 * replyCount, isLiked and isDisliked are the only var members, so holders may change them on an
 * existing item. updateParams and deleteParams have meaning only when isMyComment is true.
 * replyComments uses this same type, so replies can nest. commentMsgList is the only nullable
 * member.
 */
interface IBusinessCommentItem : IBusinessYtbData {

  /**
   *   comment channel id
   */
  val channelId: String

  /**
   *   comment channel name
   */
  val channelName: String

  /**
   *   comment channel url
   */
  val channelUrl: String

  /**
   *   comment channel avatar picture url
   */
  val channelImage: String

  /**
   *   comment video url, which the content of attaching video.
   *   maybe empty
   */
  val videoUrl: String


  /**
   *   comment picture
   *   maybe empty
   */
  val image: String


  /**
   *   comment id
   */
  val id: String

  /**
   *   comment text
   */
  val title: String

  /**
   *   comment text desc. not used always
   */
  val desc: String

  /**
   *   comment publish time: 2 days before
   */
  val publishAt: String

  /**
   *   comment like count: 0
   */
  var likeCount: String

  /**
   *   comment reply count
   */
  var replyCount: String

  /**
   *   its reply list
   */
  val replyComments: List<IBusinessCommentItem>

  /**
   *   whether comment is liked
   */
  var isLiked: Boolean

  /**
   *   whether comment is disliked
   */
  var isDisliked: Boolean

  /**
   *   whether is my comment, else this comment have no params for edit or others
   */
  val isMyComment: Boolean

  /**
   *   On the premise of [isMyComment] = true, comment can be updated by [updateParams]
   */
  val updateParams: String

  /**
   *   On the premise of [isMyComment] = true, comment can be deleted by [deleteParams]
   */
  val deleteParams: String

  /**
   *   add reply params/ clickParams: CONEosjfiow9asdfljasodfjsafj0uasdkjfaweoasdfj939asdf
   */
  val replyParams: String

  /**
   *   get reply list params/ continuation: EioSGhxVZ3lxdHJOajhDb2M0MEU4UXdf
   */
  val replyListParams: String

  /**
   *   comment like params
   */
  val likeParams: String

  /**
   *   comment remove like params. something like "undo like"
   */
  val removeLikeParams: String

  /**
   *   comment dislike params
   */
  val dislikeParams: String

  /**
   *   comment remove dislike params. something like "undo dislike"
   */
  val removeDislikeParams: String

  /**
   *   comment detail item list which generate from [title]/ msg/ votes
   *   When there are no objects in [title], their lists are only composed of [title] elements  Maybe an empty
   */
  val commentMsgList: List<IBusinessCommentMsg>?
}
