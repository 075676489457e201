/*
 * Runs a message push job on the IO dispatcher when in debug mode or when LoggedInPushRule allows
 * it, stopping push hooks and notifying the registered listener around run, then restarting the
 * hooks.
 */
package app.message

import app.push2.PushHooks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.ListenerRegistry
import listener.Producer
import listener.ProgressListener
import logging.Logger
import pushlimit.LoggedInPushRule
import push.config.YtbMessageConfig
import trending.CalteVelManager

class MsgProducer : Producer , ListenerRegistry {


    /**
     * Only one listener is kept; each addListener call replaces the previous one.
     */
    var listener: ProgressListener? = null

    override fun addListener(listener: ProgressListener) {
        this.listener = listener
    }


    override fun start(isDebug: Boolean) {
        Logger.tag("YtbMsgProducer").log("product should = ${isProduct()}")
        if (isDebug || isProduct()) {
            GlobalScope.launch (Dispatchers.IO){
                val pushHooks = PushHooks()
                pushHooks.onPushStop()
                listener?.onStart()
                run(isDebug)
                listener?.onComplete()
                pushHooks.onPushStart()
            }
        }
    }

    suspend fun run(isDebug: Boolean): Boolean {
        Logger.tag("YtbMsgProducer").log("run")
        // A push type of exactly "number" uploads message status; any other value syncs
        // notifications instead.
        if (YtbMessageConfig().getPushType() == "number") {
            CalteVelManager.uploadMessageStatus()
        }else{
            CalteVelManager.syncPushNotifications()
        }
        return true
    }


    fun isProduct(): Boolean = LoggedInPushRule.canShow()

}
