/*
 * Gson model reading JSON keys filename and url_put; both fields default to null.
 */
package app.feedback5

import com.google.gson.annotations.SerializedName

data class UploadUrlEntity(@SerializedName("filename") var filename: String? = null, @SerializedName("url_put") var uploadUrl: String? = null)
