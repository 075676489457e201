/*
 * Gson payload holding the short_link value, left null when absent.
 */
package shortlink

import com.google.gson.annotations.SerializedName

data class ShortLinkData(@SerializedName("short_link") val shortLink: String? = null)
