/*
 * Timber tree that accepts only ASSERT-priority logs and forwards each one to
 * LanvoTixReporter.reportAssert. The message gets a thread-details prefix and is cut to 500
 * characters, like the stack trace, and a null tag falls back to defaultTag.
 */
package app.alvirio

import android.os.Process
import android.util.Log
import timber.log.Timber
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

class LanvoTixTree(private val defaultTag: String = "LanvoTix") : Timber.Tree() {

    private fun stackTraceToString(t: Throwable?): String {
        return StringWriter().run {
            PrintWriter(this, true).let { pw ->
                t?.printStackTrace(pw)
                // With a null throwable nothing is printed, so the result is an empty string.
                buffer.toString()
                        .truncateStack()
            }
        }
    }

    // Keeps at most the first 500 characters
    private fun String.truncateStack() = this.takeIf { it.isNotEmpty() }?.substring(0, min(500, this.length)) ?: ""

    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.ASSERT
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val tid = Process.myTid()
        val thread = Thread.currentThread()
        val processInfo = "$tid#${thread.name}(${thread.id})"
        // For example, tid 1234 on thread worker with id 57 gives "1234#worker(57) msg". The
        // prefix counts toward the 500-character limit.
        val newMsg = "$processInfo $message"

        if (priority >= Log.ASSERT) {
            LanvoTixReporter.reportAssert(tag ?: defaultTag, stackTraceToString(t), newMsg.truncateStack())
        }
    }
}
