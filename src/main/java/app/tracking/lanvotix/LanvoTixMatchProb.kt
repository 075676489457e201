/*
 * Gson model for one match-probability entry, mapped from the action, prob and params keys.
 */
package app.tracking.lanvotix

import com.google.gson.annotations.SerializedName

data class LanvoTixMatchProb(
    @SerializedName("action")
    val actionCode: String,
    @SerializedName("prob")
    val probability: Int,
    @SerializedName("params")
    val params: Map<String, String>?
)
