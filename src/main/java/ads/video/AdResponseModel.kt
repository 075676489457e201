/*
 * Wraps the ad payload in the IModel envelope of message, status and data; the message defaults to
 * empty and the status to 0.
 */
package ads.video

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class AdResponseModel(

    @SerializedName("msg")
    override val msg: String  = "",
    @SerializedName("status")
    override val status: Int = 0,
    @SerializedName("data")
    override val data: AdResponse? = null

): IModel<AdResponse>
