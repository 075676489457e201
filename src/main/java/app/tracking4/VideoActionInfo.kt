/*
 * Serializable holder for a video action's key, thumbnail URL and title. The companion helpers
 * convert it to and from JSON under the SerializedName keys.
 */
package app.tracking4

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class VideoActionInfo : Serializable {
    @SerializedName("key")
    var key: String? = null

    @SerializedName("thumbnailUrl")
    var thumbnailUrl: String? = null

    @SerializedName("title")
    var title: String = ""

    companion object VideoActionInfoCompanion {
        @JvmStatic
        fun fromJson(json: String): VideoActionInfo {
            // Must stay symmetric with toJson; both use a plain default Gson per call.
            return Gson().fromJson(json, VideoActionInfo::class.java)
        }

        /**
         * Default Gson omits null fields, so an unset key or thumbnailUrl is absent from the
         * output.
         */
        @JvmStatic
        fun toJson(actionInfo: VideoActionInfo): String {
            return Gson().toJson(actionInfo)
        }
    }
}
