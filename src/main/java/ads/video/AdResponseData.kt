/*
 * Describes one ad as Gson maps it from JSON: its ids, text, app details, media and tracker URL
 * lists, all nullable. The helper methods read the action string without regard to case to tell
 * apk, market and browser ads apart, and check whether a non-empty deep link is present.
 */
package ads.video

import com.google.gson.annotations.SerializedName

data class AdResponseData(
    @SerializedName("req_id")
    val reqId: String? = null,
    @SerializedName("imp_id")
    val impId: String? = null,
    @SerializedName("placement_id")
    val placementId: String? = null,
    @SerializedName("response_id")
    val responseId: String? = null,
    @SerializedName("unitid")
    val unitId: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("campaign_id")
    val campaignId: String? = null,
    @SerializedName("creative_id")
    val creativeId: String? = null,
    @SerializedName("ad_type")
    val adType: String? = null,
    @SerializedName("action")
    val action: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("desc")
    val desc: String? = null,
    @SerializedName("rating")
    val rating: Double? = null,
    @SerializedName("app_bundle")
    val appBundle: String? = null,
    @SerializedName("deep_link")
    val deepLink: String? = null,
    @SerializedName("app_ver")
    val appVer: String? = null,
    @SerializedName("app_name")
    val appName: String? = null,
    @SerializedName("app_icon")
    val appIcon: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("ad_btn")
    val adBtn: String? = null,
    @SerializedName("detail_btn")
    val detailBtn: String? = null,
    @SerializedName("is_close")
    val isClose: Boolean? = false,
    @SerializedName("icon")
    val icon: AdResponseImage? = null,
    @SerializedName("image")
    val image: List<AdResponseImage>? = null,
    @SerializedName("video")
    val video: AdResponseVideo? = null,
    @SerializedName("imp_trackers")
    val impTrackers: List<String>? = null,
    @SerializedName("click_trackers")
    val clickTrackers: List<String>? = null,
    @SerializedName("html")
    val html: String? = null,
    @SerializedName("download_num")
    val downloadNum: String? = null,
    @SerializedName("comment_num")
    val commentNum: String? = null

) {
    // A null action gives false. The match ignores only letter case, so "Apk" gives true but a
    // padded value such as "apk " gives false.
    fun isApk(): Boolean {
        action?.let {
            return (it.equals("apk", true))
        }
        return false
    }
    // Null and an empty string both give false, while a string of spaces still counts as a deep
    // link.
    fun hasDeepLink(): Boolean {
        deepLink?.let {
            return it.isNotEmpty()
        }
        return false
    }
    fun isMarket(): Boolean {
        action?.let {
            return (it.equals("market", true))
        }
        return false
    }

    // As in isApk, a null action gives false. The three action checks compare against different
    // words, so at most one of them is true for a given ad.
    fun isBrowser(): Boolean {
        action?.let {
            return (it.equals("browser", true))
        }
        return false
    }
}
