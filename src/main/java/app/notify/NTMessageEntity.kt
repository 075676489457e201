package app.notify

/**
 * 通知实体
 */
data class NtMessageEntity(
    /** 消息id */
    var messageId: String,

    /** 通知id */
    var notificationId: Int,

    /** 图片链接 */
    var image: String,
    /** 标题 */
    var title: String,
    /** 通知描述 */
    var desc: String,
    /** 发送的位置 */
    var place: Int,
    /** 发送的样式 */
    var style: Int,
    /** 消息到达时间 */
    var reachTime: Long,
    /** 消息显示时间 */
    var startTime: Long,
    /** 消息结束时间 */
    var endTime: Long,
    /** 消息点击跳转action */
    var action: String,
    /** 消息点击跳转actionInfo */
    var actionInfo: String,
    /** 震动 */
    var vibrator: Boolean,
    /** 是否有提示音 */
    var ring: Boolean,
    /** 消息状态 */
    var status: Int
)
