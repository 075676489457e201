/*
 * Gson model holding a nullable SilentKey and url, mapped from JSON fields key and url.
 */
package app.silent

import com.google.gson.annotations.SerializedName
import com.ixvonex.silent_interface.SilentKey

data class SilentInfo(
    @SerializedName("key") val key: SilentKey?,
    @SerializedName("url") val url: String?
)
