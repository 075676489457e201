package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.IBusinessYtbData

/**
 * One shelf on a channel page. itemList may be null when its items come only from the next page.
 */
interface IBusinessChannelShelfEntity : IBusinessYtbData{
  /**
   *   shelf title
   */
  val title: String

  /**
   *   shelf sub title
   */
  val subTitle: String

  /**
   *   shelf info type:  CATEGORY_CHANNEL / PROGRAM_CHANNEL / STREAM_ITEM_CHANNEL / UNKNOWN_CHANNEL
   *   eg. SHELF_CATEGORY_CHANNEL, SHELF_LIST_CHANNEL, SHELF_STREAM_CHANNEL
   */
  val infoType: String

  /**
   *   shelf item list
   *   maybe null,  if you need for the next page
   */
  val itemList: List<IBusinessYtbData>?
}
