/*
 * Builds a comment page from a JSON object. The nested content object supplies the count, the
 * comment list, the sort-option list and the channel flag. The outer object supplies the
 * add-comment params and the next-page token. Both lists are filled through their item converters,
 * and any entry a converter rejects is dropped.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getBoolean
import com.ixvonex.extractor.host.host_interface.util.getJsonArray
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getString
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.content
import com.ixvonex.extractor.host.host_interface.ytb_data.business_type.nextPage

data class BusinessComments(
  override val commentCount: String,
  override val commentList: List<IBusinessCommentItem>,
  override val sortTypeList: List<IBusinessCommentSortType>,
  override val addParams: String,
  override val hasChannel: Boolean,
  override val nextPage: String
) : IBusinessComments {

  companion object {
    fun convertFromJson(data: JsonObject?): BusinessComments? {
      if (data == null) {
        return null
      }

      // If content() yields null, the whole result is null even though the outer object is
      // present.
      return data.content()?.let {
        val commentList = mutableListOf<BusinessCommentItem>()
        // return@forEach skips only the current element, as continue would, and a missing array
        // leaves the list empty.
        it.getJsonArray("commentList")?.forEach { jsonElem->
          commentList.add(BusinessCommentItem.convertFromJson(jsonElem.asJsonObject) ?: return@forEach)
        }

        val sortTypeList = mutableListOf<BusinessCommentSortType>()
        it.getJsonArray("sortTypeList")?.forEach { jsonElem->
          sortTypeList.add(BusinessCommentSortType.convertFromJson(jsonElem.asJsonObject) ?: return@forEach)
        }
        BusinessComments(
          commentCount = it.getString("commentCount"),
          commentList = commentList,
          sortTypeList = sortTypeList,
          addParams = data.getJsonObject("params").getString("addComment"),
          hasChannel = it.getBoolean("hasChannel"),
          nextPage = data.nextPage()
        )
      }
    }
  }
}
