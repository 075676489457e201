/*
 * Formats a count of seconds as d:hh:mm:ss, h:mm:ss or m:ss, chosen by the largest nonzero unit.
 */
package app.util

import java.util.Locale

fun Long.formatDuration(): String {
    val totalSeconds = this
    val days = totalSeconds / 86400
    val hours = (totalSeconds % 86400) / 3600
    val minutes = (totalSeconds % 3600) / 60
    val seconds = totalSeconds % 60

    return when {
        // Negative input gives "0:00". For example, 3725 gives "1:02:05" and 90061 gives
        // "1:01:01:01".
        totalSeconds < 0 -> "0:00"
        days > 0 -> String.format(Locale.US, "%d:%02d:%02d:%02d", days, hours, minutes, seconds)
        hours > 0 -> String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else -> String.format(Locale.US, "%d:%02d", minutes, seconds)
    }
}
