/*
 * Builds the date and time strings shown on the lock screen, always from the current system clock.
 */
package player.lockscreen

import java.util.Locale

/**
 * 用来格式化锁屏页时间的Helper类
 */
class DateFormatHelper {

    fun getDateString(): String {
        // US locale fixes English names: abbreviated weekday, abbreviated month, and the day of
        // month without zero padding.
        val day = String.format(Locale.US, "%ta", System.currentTimeMillis())
        val month = String.format(Locale.US, "%tb", System.currentTimeMillis())
        val date = String.format(Locale.US, "%te", System.currentTimeMillis())
        return "$day $month $date"
    }

    fun getTimeString(): String {
        // %tR gives 24-hour hours and minutes, formatted with the default locale.
        return String.format("%tR", System.currentTimeMillis())
    }

}
