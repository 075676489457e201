package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * One external platform linked from a channel, with its title, link and icon.
 */
interface IBusinessChannelPlatformInfo : IBusinessYtbData{

  /**
   *   platform title: Facebook
   */
  val title: String

  /**
   *   platform link: /u/0....
   */
  val link: String

  /**
   *   platform icon picture url
   */
  val image: String
}
