/*
 * Starts a background push run that refreshes trending messages, wrapped in listener callbacks and
 * push hook calls.
 */
package app.producer2

import app.push2.PushHooks
import app.push2.PushStatsReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.ListenerRegistry
import listener.Producer
import listener.ProgressListener
import logging.Logger
import push.config.PushNotificationConfig
import pushlimit.GuestPushRule
import trending.CalteVelManager

class MsgProducer : Producer, ListenerRegistry {
    /**
     * Only one listener is kept, and each addListener call replaces the previous one.
     */
    var listener: ProgressListener? = null
        private set

    override fun addListener(listener: ProgressListener) {
        this.listener = listener
    }

    override fun start(isDebug: Boolean) {
        PushStatsReporter.trackPushStart("product", isEnabled())
        // Debug mode forces the run even when the guest push rule rejects it, and the start is
        // reported with the rule's result either way.
        if (isDebug.or(isEnabled())) {
            GlobalScope.launch(Dispatchers.IO) {
                val hooks = PushHooks()
                // Hooks stop first, then the listener hears of the start, messages are produced,
                // completion is signalled and hooks restart.
                hooks.onPushStop()
                listener?.onStart()
                produce(isDebug)
                listener?.onComplete()
                hooks.onPushStart()
            }
        }
    }

    suspend fun produce(isDebug: Boolean): Boolean {
        Logger.tag("YtbMsgProducer").info("run")

        // The configured data source decides how trending messages are produced
        if (PushNotificationConfig().dataSource == "server") {
            CalteVelManager.replaceTrendingMessages()
        } else {
            CalteVelManager.fetchTrendingVideos()
        }
        // Returns true whichever source was chosen.
        return true
    }

    fun isEnabled(): Boolean {
        return GuestPushRule.canShow()
    }
}
