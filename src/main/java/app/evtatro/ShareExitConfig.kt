/*
 * Holds four lazily read values from the "share_exit_num" section: an integer array, two flags
 * defaulting to true and a server time zone offset defaulting to 7.
 */
package app.evtatro

import app.share8.ShareConfig

@Suppress("PrivatePropertyName")
class ShareExitConfig : ShareConfig("share_exit_num") {
    companion object{
    }
    /**
     * No default goes to getObject here; only a null result selects the built-in seven-entry
     * array.
     */
    @get:JvmName("shareNumLimitValue") private val shareNumLimit by lazy { function.getObject("share_num_limit",Array<Int>::class.java) ?: arrayOf(142953,247821,176333,192210,152293,222998,207839) }
    private val showNum by lazy { function.getBoolean("is_show_num", true) }
    private val applyServerTime by lazy { function.getBoolean("apply_server_time", true) }
    @get:JvmName("timeZoneOffsetValue") private val timeZoneOffset by lazy { function.getInt("time_zone_offset", 7) }
    fun isApplyServerTime(): Boolean = applyServerTime

    /**
     * 服务器时间的时区差
     * @return Int
     */
    fun getTimeZoneOffset() = timeZoneOffset
    fun getShareNumLimit():Array<Int>{
        return shareNumLimit
    }
    fun isShowNum():Boolean{
        return showNum
    }
}
