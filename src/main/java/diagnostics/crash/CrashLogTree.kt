/*
 * Routes log calls of INFO priority and above into the crash reporter's log, prefixing each
 * message with thread identifiers, and also reports ERROR-level entries as exceptions.
 */
package diagnostics.crash

import android.os.Process.myTid
import android.util.Log
import crashreport.CrashLog
import crashreport.CrashReporter
import logging.Logger

class CrashLogTree(val defaultTag: String) : Logger.LogTree() {
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Produces text such as "4321#main(2) text": the OS thread id, then the Java thread's name
        // and id.
        val realMessage = "${myTid()}#${Thread.currentThread().let { "${it.name}(${it.id})" }} $message"
        when {
            priority >= Log.ERROR -> {
                CrashLog.error(tag ?: defaultTag, realMessage)
                // When no throwable is given, a new Exception carrying the message is reported
                // instead.
                CrashReporter.reportException(t ?: Exception(message))
            }
            priority >= Log.WARN -> CrashLog.warn(tag ?: defaultTag, realMessage)
            priority >= Log.INFO -> CrashLog.info(tag ?: defaultTag, realMessage)
        }
    }
}
