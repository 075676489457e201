/*
 * Gson response envelope mapping the msg, status and data fields, defaulting to empty text, 0 and
 * null when missing, exposed through IModel.
 */
package shortlink

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class ShortLinkModel(
    @SerializedName("msg")
    override val msg: String = "",
    @SerializedName("status")
    override val status: Int = 0,
    @SerializedName("data")
    override val data: ShortLinkData? = null
) : IModel<ShortLinkData>
