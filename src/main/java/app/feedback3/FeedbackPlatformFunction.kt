/*
 * Exposes the feedback_platform function's platforms value, read only on first access.
 */
package app.feedback3

/**
 * 意见反馈支持的渠道
 */
class FeedbackPlatformFunction : FeedbackFunction("feedback_platform") {
    /** 可用平台，默认为 "[]" */
    val platforms by lazy { function.getString("platforms", "[]") }

    companion object
}
