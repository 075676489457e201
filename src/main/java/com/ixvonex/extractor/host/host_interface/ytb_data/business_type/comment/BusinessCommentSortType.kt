/*
 * Maps one JSON sort option to its title and its sort params.
 */
package com.ixvonex.extractor.host.host_interface.ytb_data.business_type.comment

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getString

data class BusinessCommentSortType(
  override val title: String,
  override val sortParams: String
) : IBusinessCommentSortType {

  companion object {
    fun convertFromJson(content: JsonObject?): BusinessCommentSortType? {
      if (content == null) {
        return null
      }

      // The JSON key is "params", not "sortParams", so renaming either side breaks the mapping.
      return BusinessCommentSortType(
        content.getString("title"),
        content.getString("params")
      )
    }
  }
}
