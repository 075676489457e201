/*
 * Sends at most one trending push notification per consume call, off the calling thread. consume
 * launches runConsume on Dispatchers.IO when debugging or when GuestPushRule allows it, and wraps
 * the run in the listener's onStart and onComplete. runConsume picks its source from
 * PushNotificationConfig: the oldest stored server message is sent and marked read, otherwise the
 * latest video message is converted, sent and saved.
 */
package app.trending

import pushlimit.GuestPushRule
import app.push2.PushStatsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.Consumer
import listener.ListenerRegistry
import listener.ProgressListener
import logging.Logger
import push.config.PushNotificationConfig
import push.notify.PushNotifier
import trending.CalteVelManager

class TrendingConsumer : Consumer, ListenerRegistry {
    /**
     * Only one listener is kept, and addListener replaces any earlier one; while it is null, the
     * start and complete callbacks are skipped.
     */
    var listener: ProgressListener? = null
        private set

    override fun addListener(listener: ProgressListener) {
        this.listener = listener
    }

    override fun consume(isDebug: Boolean) {
        // shouldConsume is evaluated separately for the log, the report and the check, so
        // GuestPushRule.canShow runs up to three times.
        Logger.tag("YtbTrendingConsumer").debug("consume  should=${shouldConsume()}")
        PushStatsReporter.trackPushStart("consume", shouldConsume())
        if (isDebug || shouldConsume()) {
            GlobalScope.launch(Dispatchers.IO) {
                listener?.onStart()
                runConsume(isDebug)
                listener?.onComplete()
            }
        }
    }

    fun shouldConsume():Boolean = GuestPushRule.canShow()

    suspend fun runConsume(isDebug: Boolean): Boolean {
        // The "server" data source delivers stored messages; otherwise the latest trending video is pushed
        if (PushNotificationConfig().dataSource == "server") {
            // run is inline, so the return inside it returns from runConsume. markMessageRead
            // resolves on CalteVelManager.
            CalteVelManager.run {
                Logger.tag("YtbTrendingConsumer").debug("run")
                CalteVelManager.loadOldestMessage()?.let { msgEntity ->
                    Logger.tag("YtbTrendingConsumer").debug("run  msgEntity=${msgEntity.title}")
                    PushNotifier.sendNotification(msgEntity)
                    markMessageRead(msgEntity)
                }
                // True is returned whether or not a message was found.
                return true
            }
        } else {
            CalteVelManager.loadLatestVideoMessage()?.let {
                // The conversion runs inside CalteVelManager.run so that toTrendingMsgEntity
                // resolves on that object; the unconverted message is what gets saved.
                PushNotifier.sendNotification(CalteVelManager.run { it.toTrendingMsgEntity() })
                CalteVelManager.saveTrendingMessage(it)
            }
            return true
        }
    }
}
