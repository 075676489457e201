/*
 * Holds a video ad's details as Gson parses them from the JSON keys named in @SerializedName:
 * dimensions, duration, link, size, several impression tracker lists and a button jump type.
 */
package ads.video

import com.google.gson.annotations.SerializedName

/**
 * Only url is readable from outside. Gson still fills the private fields, and a JSON key that is
 * absent leaves its field null.
 */
data class AdResponseVideo (

    //video width
    @SerializedName("w")  private val width :Int? =null,

    //video height
    @SerializedName("h") private val height :Int? =null,

    //视频时长
    @SerializedName("duration") private val duration : Long ? =null,

    //视频链接
    @SerializedName("url") val url : String?=null,

    //视频大小
    @SerializedName("size") private val size :Long ? =null,


    @SerializedName("imp_trackers") private val impTrackers:List<String>? =null,

    @SerializedName("imp2_trackers") private val imp2Trackers:List<String>? =null,

    @SerializedName("imp5_trackers") private val imp5Trackers:List<String>? =null,

    @SerializedName("imp7_trackers") private val imp7Trackers:List<String>? =null,

    @SerializedName("impf_trackers") private val impFinishTrackers:List<String>? =null,

   @SerializedName("ad_btn_jump_type")private val adBtnJumpType  :Int?=null

)
