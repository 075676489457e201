/*
 * Formats times as strings: the device's current UTC offset, and epoch milliseconds through a
 * cached pattern with milliseconds and a numeric zone.
 */
package app.util3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTimeUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss.SSSZ";

    public static String getUtcOffset() {
        SimpleDateFormat gmtFormat = new SimpleDateFormat("Z", Locale.getDefault());

        StringBuilder sb = new StringBuilder();
        sb.append(gmtFormat.format(new Date()));
        // The Z pattern gives a sign and four digits, such as "+0800". Inserting a colon at index
        // 3 gives "+08:00", and the prefix then makes "UTC+08:00".
        sb.insert(3, ":");
        sb.insert(0, "UTC");
        return sb.toString();
    }

    public static String formatTimestamp(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat sdf = DateFormatCache.getFormat(PATTERN);
        return sdf.format(date);
    }

    public static boolean isBelowThreshold(int resultCode) {
        return resultCode < 8;
    }

    public static String formatNow() {
        return formatTimestamp(System.currentTimeMillis());
    }

}
