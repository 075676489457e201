/*
 * The feedback result parsed by Gson; its id is read from "feedback_id" and may be null.
 */
package app.feedback6

import com.google.gson.annotations.SerializedName

data class FeedbackEntity(
    @SerializedName("feedback_id")
    val id: String?
) {
}
