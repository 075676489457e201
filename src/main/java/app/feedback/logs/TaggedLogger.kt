/*
 * Formats log records with a timestamp, thread details and a one-letter level, then queues the
 * line on LogManager. Records below INFO are rejected by isLoggable.
 */
package app.feedback.logs

import android.annotation.SuppressLint
import android.os.Process
import android.util.Log
import java.text.SimpleDateFormat
import java.util.Locale
import logging.Logger.LogTree

internal class TaggedLogger(val defaultTag: String = "Feedback") : LogTree() {
    override fun isLoggable(tag: String?, priority: Int) = priority >= Log.INFO

    /**
     * Every priority not listed, VERBOSE included, maps to "V".
     */
    fun Int.levelName(): String = when (this) {
        Log.INFO -> "I"
        Log.WARN -> "W"
        Log.DEBUG -> "D"
        Log.ERROR -> "E"
        Log.ASSERT -> "A"
        else -> "V"
    }

    @SuppressLint("SimpleDateFormat")
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Process.myTid() gives the calling thread's id, which is printed inside braces ahead of
        // the thread name.
        val processId = Process.myTid()
        val threadName = Thread.currentThread()

        "${
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(System.currentTimeMillis())
        } {$processId}#${threadName.name}(${threadName.id})/${priority.levelName()} tag-$tag $message"
            .let { text ->
                LogManager.enqueueLog(text)
            }
    }
}
