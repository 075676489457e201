/*
 * Logger tree that accepts only INFO priority and above. It forwards only ERROR or higher entries
 * that carry a throwable to CrashReporter, with the thread id, name and Java id added before the
 * message. All other accepted entries are dropped, and a null tag falls back to defaultTag.
 */
package log

import android.os.Process
import android.util.Log
import reporting.CrashReporter
import logging.Logger

// TODO: 优化tag
class DefaultLogTree(
    private val defaultTag: String
) : Logger.LogTree() {

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val tid = Process.myTid()
        val thread = Thread.currentThread()
        val msg = "$tid#${thread.name}(${thread.id}) $message"
        if (priority >= Log.ERROR) {
            t ?: return
            CrashReporter.report(tag ?: defaultTag, msg, t)
        }
    }
}
