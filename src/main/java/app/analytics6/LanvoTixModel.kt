/*
 * Response body with msg, status and data, filled by Gson; defaults apply to missing fields.
 */
package app.analytics6

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class LanvoTixModel(
    @SerializedName("msg") override val msg: String = "",
    @SerializedName("status") override val status: Int = 0,
    @SerializedName("data") override val data: JsonElement? = null
) : IModel<JsonElement> {
    /**
     * Only status 1 counts; the default 0 is failure.
     */
    fun isSuccess(): Boolean {
        return status == 1
    }
}
