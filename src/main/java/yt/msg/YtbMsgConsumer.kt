/*
 * Turns pending messages into notifications. consume checks a login-based rule, skipped in debug,
 * then runs the work on an IO coroutine wrapped in the listener's onStart and onComplete. run
 * picks its mode from the configured push type: "number" shows one count notification when the
 * unread count differs from the last shown number, and any other type shows each recent message
 * and marks it read.
 */
package yt.msg

import app.notification.NotificationCounter
import app.push2.PushPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.ListenerRegistry
import listener.Consumer as MessageConsumer
import listener.ProgressListener
import logging.Logger
import push.config.YtbMessageConfig
import push.notify.YoutubePushNotifier
import pushlimit.LoggedInPushRule
import trending.CalteVelManager

/**
 * funcion:消费推送消息
 */
class YtbMsgConsumer : MessageConsumer, ListenerRegistry {
    //监听器
    var listener: ProgressListener? = null
        private set

    override fun addListener(listener: ProgressListener) {
        // Only one listener is held; a later addListener replaces the previous one.
        this.listener = listener
    }

    /**
     *  消费
     */
    override fun consume(isDebug: Boolean) {
        // shouldConsume is evaluated here for the log and again below when not in debug.
        Logger.tag("YtbMsgConsumer").log("consume  should=${shouldConsume()}")
        if (!isDebug) {
            if (!shouldConsume()) return
        }
        // Work runs on GlobalScope, so no caller lifecycle cancels it; if run throws, onComplete
        // is not called.
        GlobalScope.launch(Dispatchers.IO) {
            listener?.onStart()
            run(isDebug)
            listener?.onComplete()
        }
    }

    /**
     * 消费Ytb消息
     *
     * @return 总是返回 true
     */
    suspend fun run(isDebug: Boolean): Boolean {
        Logger.tag("YtbMsgConsumer").log("run")
        return when (YtbMessageConfig().getPushType()) {
            "number" -> {
                // number 模式：使用计数器显示
                val unreadCount = NotificationCounter.countStateFlow.value
                val count = unreadCount.toInt()
                // Nothing is shown when the count equals the last shown number stored in
                // PushPrefs.
                if (count != PushPrefs.ytbMsgLastShowedNumber) {
                    // Example: with count 0 outside debug, run returns early without notifying or
                    // saving; in debug it shows 10 but still saves 0 as the unread count.
                    val countToShow = if (count > 0) {
                        count
                    } else if (isDebug) {
                        10
                    } else return true
                    YoutubePushNotifier.showCountNotification(countToShow)
                    CalteVelManager.saveUnreadCount(count)
                }
                true
            }

            else -> {// 其他模式均使用“消息”模式
                // 消息模式：加载消息列表，逐条显示
                val messages = CalteVelManager.loadRecentMessages()
                // Each message is shown before being marked read, so if showing throws, that
                // message and the rest stay unmarked.
                for (msgEntity in messages) {
                    Logger.tag("YtbMsgConsumer").log("run msgEntity=${msgEntity.desc}")
                    YoutubePushNotifier.showMsgNotification(msgEntity)
                    // 更新通知状态
                    CalteVelManager.markNotificationRead(msgEntity)
                }
                true
            }
        }
    }

    fun shouldConsume():Boolean{
        return LoggedInPushRule.canShow()
    }
}
