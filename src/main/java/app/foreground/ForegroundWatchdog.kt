/*
 * Watches foreground-service starts from a dedicated background thread and logs diagnostics about
 * them. A lazily built handler on the "AppAnrWatchDog" thread handles two kinds of message, each
 * carrying a Token whose serviceName labels the logs. One kind reports a timeout and the other
 * dumps the main thread's stack once a second. cancelForegroundTimeout looks up a service's token
 * and drops every pending message for it. The other public calls only log, and
 * checkNotOnMainThread never throws.
 */
package app.foreground

import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import logging.Logger

object ForegroundWatchdog {
    /**
     * The first access runs HandlerProvider, which starts the thread; later accesses reuse the
     * same handler.
     */
    private val handler: Handler by lazy { HandlerProvider.invoke() }

    private var watchdogThread: HandlerThread? = null

    @JvmStatic
    fun checkNotOnMainThread() {
        // This compares thread identity, and it logs an error instead of throwing, so the caller
        // carries on even on the main thread.
        if (Looper.getMainLooper().thread === Thread.currentThread()) {
            val e = IllegalStateException("call network io on main thread")
            Logger.tag("StrictMode").error(e)
        }
    }

    @JvmStatic
    fun stopServiceIntent(intent: Intent) {
        // An intent without an explicit component is ignored silently.
        stopService(intent.component?.className ?: return)
    }

    @JvmStatic
    fun stopService(serviceName: String) {
        Logger.tag("AnrWatchDog").info("stopService, service: %s", serviceName)
    }

    @JvmStatic
    fun cancelForegroundTimeout(serviceName: String) {
        Logger.tag("AnrWatchDog").info("startForeground, service: %s", serviceName)
        // If no token is registered, this returns before the lazy handler is touched, so the
        // thread is not started just to cancel.
        val token = serviceTokenMap[serviceName] ?: return
        // This removes every pending message whose obj is this exact token, which covers both the
        // timeout and the dump chain.
        handler.removeCallbacksAndMessages(token)
    }

    private val serviceTokenMap = HashMap<String, Token>()

    /**
     * Messages are matched to a token by reference, so each service needs its own instance.
     */
    private class Token {
        lateinit var serviceName: String
    }

    // Creates the watchdog's background thread and its message handler
    private object HandlerProvider : () -> Handler {
        override fun invoke(): Handler {
            val thread = HandlerThread("AppAnrWatchDog")
            thread.start()
            watchdogThread = thread

            // The looper is read only after start(), because a HandlerThread has no looper until
            // it runs.
            return Handler(watchdogThread!!.looper, WatchdogCallback)
        }

        object WatchdogCallback : Handler.Callback {
            override fun handleMessage(msg: Message): Boolean {
                when (msg.what) {
                    // MSG_REPORT_FOREGROUND_SERVICE_TIMEOUT
                    1 -> {
                        // A message of this kind must carry a Token, or the cast throws.
                        val token = msg.obj as Token
                        Logger.log("MSG_REPORT_FOREGROUND_SERVICE_TIMEOUT service: %s", token.serviceName)
                        reportTimeout(token.serviceName)
                        // This cancels any dump chain still queued for the same token once the
                        // timeout is reported.
                        handler.removeCallbacksAndMessages(token)
                    }
                    // MSG_DUMP_MAIN_THREAD
                    2 -> {
                        val token = msg.obj as Token
                        // arg1 holds the remaining milliseconds. Tracing arg1 3500 gives 2500,
                        // 1500, 500 and then -500, which is four dumps a second apart before the
                        // chain stops.
                        val restMillis = msg.arg1 - 1000
                        Logger.log("MSG_DUMP_MAIN_THREAD dump, restMillis: %d", restMillis)
                        dumpMainThread(token.serviceName)

                        // Keep dumping once a second until the remaining time runs out
                        if (restMillis > 0) {
                            // This copies what, obj and arg1 into a new message, because the one
                            // being handled is recycled after dispatch.
                            val newMsg = Message.obtain(msg)
                            newMsg.arg1 = restMillis
                            handler.sendMessageDelayed(newMsg, 1000L)
                        }
                    }
                }
                // Returning true keeps Handler.handleMessage from running, and unknown what values
                // are swallowed as well.
                return true
            }
        }
    }

    private fun dumpMainThread(serviceName: String) {
        val mainThread = Looper.getMainLooper().thread
        val stackTrace = mainThread.stackTrace
        val ex = IllegalStateException("DumpMainThread")
        // The exception's own trace is replaced, so the log shows the main thread's frames rather
        // than this thread's.
        ex.stackTrace = stackTrace
        Logger.tag("AnrWatchDog").warn(ex, "want startFgService(%s), what are u doing?", serviceName)
    }

    private fun reportTimeout(serviceName: String) {
        Logger.tag("AnrWatchDog").debug("Timeout to startForegroundService(%s)", serviceName)
    }
}
