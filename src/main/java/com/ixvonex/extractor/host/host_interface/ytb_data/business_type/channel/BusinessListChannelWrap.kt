/*
 * Turns a JSON page into a list of channel items, paired with the caller's dataRefer and the
 * page's next-page token.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.channel

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage

data class BusinessListChannelWrap(
  override val channelList: List<IBusinessChannel>,
  override val dataRefer: String,
  override val nextPage: String
) : IBusinessListChannelWrap {
  companion object {
    fun convertFromJson(
      data: JsonObject?,
      dataRefer: String
    ): BusinessListChannelWrap? {
      if (data == null) return null
      val list = data.getJsonArray("content")?.let { array ->
        val result = mutableListOf<BusinessChannelItem>()
        for(element in array) {
          // Items whose conversion returns null are skipped by continue, so the list keeps only
          // the entries that converted.
          result.add(BusinessChannelItem.convertFromJson(element.asJsonObject) ?: continue)
        }
        result
      }
      // Without a "content" array the result is null, not an empty wrap.
      return list?.let {
        BusinessListChannelWrap(it, dataRefer, data.nextPage())
      }
    }
  }
}
