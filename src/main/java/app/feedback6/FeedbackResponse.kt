/*
 * The envelope for the add-feedback call. Gson fills status, msg and data, which default to 0,
 * empty text and null.
 */
package app.feedback6

import com.google.gson.annotations.SerializedName
import com.ixvonex.network_interface.IModel

data class FeedbackResponse(
    @SerializedName("status") override val status: Int = 0,
    @SerializedName("msg") override val msg: String = "",
    @SerializedName("data") override val data: FeedbackEntity? = null
) : IModel<FeedbackEntity>
