/*
 * Gives static helpers for clock-style time strings: one formats the current time as hours and
 * minutes, the other turns a colon-separated hours, minutes and seconds string into a total count
 * of seconds.
 */
package app.adutil;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    @SuppressLint("ConstantLocale")
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static String currentTime() {
        return timeFormat.format(new Date());
    }

    public static int parseSeconds(String time) {
        int hours;
        int minutes;
        int seconds;
        // Colons are stripped first, so the first six characters must be digits: "01:02:03"
        // becomes "010203" and gives 1*3600 + 2*60 + 3 = 3723. Fewer than six characters throws
        // StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
        String str = time.replace(":", "");
        hours = Integer.parseInt(str.substring(0, 2));
        minutes = Integer.parseInt(str.substring(2, 4));
        seconds = Integer.parseInt(str.substring(4, 6));
        return hours * 3600 + minutes * 60 + seconds;
    }
}
