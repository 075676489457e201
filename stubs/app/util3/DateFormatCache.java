// Stand-in for DateFormatCache, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class DateFormatCache {
    /** The date the given number of days before {@code a0}. */
    public static java.util.Date addDelay(java.util.Date a0, int a1) { return new java.util.Date(a0.getTime() - a1 * 86400000L); }
    public static long currentTimeMillis() { return System.currentTimeMillis(); }
    public static <R> R formatCurrentDate(java.lang.String a0) { return null; }
    public static java.lang.String formatCurrentTime(java.lang.String a0) { return new java.text.SimpleDateFormat(a0, java.util.Locale.ENGLISH).format(new java.util.Date()); }
    public static java.lang.String formatNow(java.lang.String a0) { return formatCurrentTime(a0); }
    public static java.lang.String getAdvertiserId(android.content.Context a0) { return null; }
    public static <R> R getCurrentTime() { return null; }
    public static java.text.SimpleDateFormat getDateFormat(java.lang.String a0) { return null; }
    public static int getEmuiApiLevel() { return 0; }
    public static java.text.SimpleDateFormat getFormat(java.lang.String a0) { return new java.text.SimpleDateFormat(a0, java.util.Locale.ENGLISH); }
    public static boolean isAppNameEnabled(android.content.Context a0) { return false; }
    public static boolean isSupported(android.content.Context a0) { return false; }
    public static long now() { return 0; }
    public static boolean isNightMode(android.content.Context a0) {
        return (a0.getResources().getConfiguration().uiMode & android.content.res.Configuration.UI_MODE_NIGHT_MASK)
            == android.content.res.Configuration.UI_MODE_NIGHT_YES;
    }
}
