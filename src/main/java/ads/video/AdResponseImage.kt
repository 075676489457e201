/*
 * Gives an image's pixel size and URL, each null when absent from the JSON.
 */
package ads.video

import com.google.gson.annotations.SerializedName

data class AdResponseImage(
    @SerializedName("w")
    val width: Int? = null,
    @SerializedName("h")
    val height: Int? = null,
    @SerializedName("url")
    val url: String? = null
)
