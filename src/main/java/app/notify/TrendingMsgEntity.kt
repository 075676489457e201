/*
 * Trending notification message built from a Gson JsonObject by fromJson, which reads named keys
 * into the constructor fields in order and stamps the caller's arrival time. The JSON key type
 * fills dataSource. showStatus is never read from JSON and starts at its default 0, changing only
 * through its var.
 */
package app.notify

import com.google.gson.JsonObject
import com.ixvonex.extractor.host.host_interface.util.getInt
import com.ixvonex.extractor.host.host_interface.util.getJsonObject
import com.ixvonex.extractor.host.host_interface.util.getLong
import com.ixvonex.extractor.host.host_interface.util.getString

/**
 * Trending的消息
 */
data class TrendingMsgEntity(
    /** 通知Id */
    val id: Int,

    /** 数据源的类型 */
    val dataSource: String,

    /** 发送的样式 */
    val style: String,

    /** 消息类型 */
    val showType: Int,
    /** 标题 */
    val title: String,
    /** 通知描述 */
    val msg: String,
    /** 显示的开始时间 */
    val showBeginTime: Long,
    /** 显示的结束时间 */
    val showEndTime: Long,
    /** 图片链接 */
    val imageUrl: String,
    /** 点击跳转action */
    val action: String,
    /** 是否显示浮动通知 */
    val showFloat: Int,
    /** 是否显示播放按钮 */
    val hasPlayIcon: Int,
    /** item id */
    val itemId: String,
    /** 消息到达时间 */
    var reachTime: Long,

    /** 消息展示状态 */
    var showStatus: Int = 0
) {
    companion object {
        /**
         * Returns null for null content; otherwise builds the entity from its keys.
         */
        fun fromJson(content: JsonObject?, reachTime: Long): TrendingMsgEntity? =
            content?.run {
                // Both show timestamps are multiplied by 1000, so a stored 5 becomes 5000; action
                // keeps the nested object as JSON text, or an empty string when that object is
                // absent.
                TrendingMsgEntity(
                    getInt("id"),
                    getString("type"),
                    getString("style"),
                    getInt("show_type"),
                    getString("title"),
                    getString("msg"),
                    getLong("show_begin_timestamp") * 1000,
                    getLong("show_end_timestamp") * 1000,
                    getString("image"),
                    getJsonObject("action")?.toString() ?: "",
                    getInt("show_float_notification"),
                    getInt("play_icon"),
                    getString("item_id"),
                    reachTime
                )
            }
    }
}
