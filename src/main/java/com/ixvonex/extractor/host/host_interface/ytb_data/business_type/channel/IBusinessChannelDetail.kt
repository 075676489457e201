package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbDataDetail

/**
 * A channel with its page detail added: banner, tabs and shelves.
 */
interface IBusinessChannelDetail : IBusinessChannel, IBusinessYtbDataDetail {

  /**
   *   channel banner picture url
   */
  val banner: String

  /**
   *   all tab list
   */
  val tabList: List<IBusinessChannelTabEntity>

  /**
   *   all shelf list
   */
  val shelfList: List<IBusinessChannelShelfEntity>

}
