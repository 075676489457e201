/*
 * Counts calendar days between two epoch-millisecond timestamps in the default time zone.
 */
package util.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DayCountUtils {
    /**
     * 两个时间点相差几天，起始日期晚于结束日期时返回 -1
     */
    @JvmStatic
    fun daysBetween(smdate: Long, bdate: Long): Int {
        val dateTimeFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val small = dateTimeFormatter.parse(dateTimeFormatter.format(Date(smdate)))?.time ?: 0L

        val big = dateTimeFormatter.parse(dateTimeFormatter.format(Date(bdate)))?.time ?: 0L
        // Half a day is added before dividing, so a 23-hour day still counts as 1: (82,800,000 +
        // 43,200,000) / 86,400,000 = 1.
        return if (small > big) {
            -1
        } else {
            ((big - small + 1000 * 60 * 60 * 12) / (1000 * 60 * 60 * 24)).toInt()
        }
    }
}
