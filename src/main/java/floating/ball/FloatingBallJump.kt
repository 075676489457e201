/*
 * Says where a floating ball leads: jump type, defaulting to "browser", plus URL and package.
 */
package floating.ball

import com.google.gson.annotations.SerializedName

data class FloatingBallJump(
    @SerializedName("type")
    val type: String = "browser",
    @SerializedName("url")
    val url: String = "",
    @SerializedName("pkg")
    val pkg: String = ""
)
