/*
 * Holds search dialog settings mapped from JSON by the serialized names; isShowDialog is private,
 * and hostList may be null.
 */
package search2

import com.google.gson.annotations.SerializedName

data class SearchDialogEntity(
    @SerializedName("isShowDialog")
    private val isShowDialog: Boolean,
    @SerializedName("searchDuration")
    val searchDuration: Double,
    @SerializedName("resultsDisplayDuration")
    val resultsDisplayDuration: Double,
    @SerializedName("hostList")
    val hostList: List<String>?
)
