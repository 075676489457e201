/*
 * Builds comment analytics actions and sends them through the logAction that TrackingReporter
 * supplies. Comment and reply events go out under "comment", and notification variants go out
 * under "notifications_comment". Each event carries a type, a scene ("comment" or "reply"), a
 * login flag of "1" or "0", a hasChannel flag and an "info" pair derived from a custom message.
 * The *Result functions report as logged in, with a success type picked by isReplyTo. The
 * *EditEvent functions pass their value as the type and leave hasChannel and customMsg null.
 */
package analytics.events

import app.settings.content.CommentSetting

object CommentEventTracker : TrackingReporter {
    /**
     * The "" check runs before the CommentSetting.customSource() comparison, so an empty message
     * gives "empty" whatever customSource returns. Null gives an empty value, and any other
     * message is sent unchanged, e.g. "hi" gives ("info", "hi").
     */
    fun buildInfoPair(customMsg: String?): Pair<String, String> {
        val s = ""
        val s2 = "empty"
        val s3 = "config"
        var value: String = when {
            customMsg == null -> s
            customMsg == "" -> s2
            customMsg == CommentSetting.customSource() -> s3
            else -> customMsg
        }
        return Pair("info", value)
    }

    /**
     * isReplyTo picks the success type only, while the scene comes from whichever send*Event the
     * caller uses.
     */
    fun successAction(isReplyTo: Boolean): String {
        return if (isReplyTo) "sendReplySuccess" else "sendPublicSuccess"
    }

    fun boolToFlag(flag: Boolean): String {
        return if (flag) "1" else "0"
    }

    /**
     * A null hasChannel still sends the "hasChannel" key, with an empty value rather than "0".
     */
    fun sendCommentEvent(type: String, hasLoggedIn: Boolean, hasChannel: Boolean? = null, customMsg: String? = null) {
        logAction("comment", "type" to type, "scene" to "comment", "login" to boolToFlag(hasLoggedIn),
                "hasChannel" to (hasChannel?.let(::boolToFlag) ?: ""), buildInfoPair(customMsg))
    }

    fun sendSettingJump() {
        logAction("comment", "type" to "setting_jump")
    }

    fun sendCommentResult(isReplyTo: Boolean, customMsg: String?) {
        sendCommentEvent(successAction(isReplyTo), true, customMsg = customMsg)
    }

    fun sendNotificationCommentEvent(type: String, hasLoggedIn: Boolean, hasChannel: Boolean? = null, customMsg: String? = null) {
        logAction("notifications_comment", "type" to type, "scene" to "comment", "login" to boolToFlag(hasLoggedIn),
                "hasChannel" to (hasChannel?.let(::boolToFlag) ?: ""), buildInfoPair(customMsg))
    }

    fun sendNotificationCommentResult(isReplyTo: Boolean, customMsg: String?) {
        sendNotificationCommentEvent(successAction(isReplyTo), true, customMsg = customMsg)
    }

    fun sendReplyNotificationEvent(type: String, hasLoggedIn: Boolean, hasChannel: Boolean? = null, customMsg: String? = null) {
        logAction("notifications_comment", "type" to type, "scene" to "reply", "login" to boolToFlag(hasLoggedIn),
                "hasChannel" to (hasChannel?.let(::boolToFlag) ?: ""), buildInfoPair(customMsg))
    }

    fun sendReplyNotificationResult(isReplyTo: Boolean, customMsg: String?) {
        sendReplyNotificationEvent(successAction(isReplyTo), true, customMsg = customMsg)
    }

    fun sendReplyEvent(type: String, hasLoggedIn: Boolean, hasChannel: Boolean? = null, customMsg: String? = null) {
        logAction("comment", "type" to type, "scene" to "reply", "login" to boolToFlag(hasLoggedIn),
                "hasChannel" to (hasChannel?.let(::boolToFlag) ?: ""), buildInfoPair(customMsg))
    }

    fun sendReplyResult(isReplyTo: Boolean, customMsg: String?) {
        sendReplyEvent(successAction(isReplyTo), true, customMsg = customMsg)
    }

    /**
     * Edit results go out as the event of their scene, with value as the type.
     */
    fun sendCommentEditEvent(value: String, isSignIn: Boolean) = sendCommentEvent(value, isSignIn)

    fun sendReplyEditEvent(value: String, isSignIn: Boolean) = sendReplyEvent(value, isSignIn)

    fun sendNotificationCommentEditEvent(value: String, isSignIn: Boolean) =
        sendNotificationCommentEvent(value, isSignIn)

    fun sendNotificationReplyEditEvent(value: String, isSignIn: Boolean) = sendReplyNotificationEvent(value, isSignIn)
}
