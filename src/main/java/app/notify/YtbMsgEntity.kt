package app.notify

/**
 * youtube消息
 */
data class YtbMsgEntity(
    val id: Int = 0,
    val messageId: String,
    val type: String,
    /** 头像 */
    val avatar: String,
    /** 发送时间 */
    val sentTime: String,
    val videoId: String,
    val videoUrl: String,
    val image: String,
    val desc: String,

    val recordParams: String,
    var reachTime: Long,

    var showStatus: Int = 0
)
