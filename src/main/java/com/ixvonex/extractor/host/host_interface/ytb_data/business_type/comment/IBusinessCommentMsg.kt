package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * One segment of a comment's text. channelId and channelUrl stay empty unless it tags a channel.
 */
interface IBusinessCommentMsg : IBusinessYtbData {
  /**
   *   comment detail text Maybe source of url, tag or text
   */
  val text: String

  /**
   *   comment detail tag channel default is empty
   */
  val channelId: String

  /**
   *   comment detail url default is empty
   */
  val channelUrl: String

}
