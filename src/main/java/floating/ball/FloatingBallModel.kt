/*
 * Response envelope implementing IModel, carrying a message, a status code and an optional list of
 * floating ball entries.
 */
package floating.ball

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class FloatingBallModel(
    @SerializedName("msg")
    override val msg: String = "",
    @SerializedName("status")
    override val status: Int = 0,
    @SerializedName("data")
    override val data: List<FloatingBallBean>? = null
): IModel<List<FloatingBallBean>?>
