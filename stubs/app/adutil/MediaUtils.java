// Stand-in for MediaUtils, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls (the screen size in pixels).
package app.adutil;

import android.content.Context;

public class MediaUtils {
    public static int getScreenHeight(Context context) { return context.getResources().getDisplayMetrics().heightPixels; }
    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }
    public static boolean isForeground(android.content.Context a0, java.lang.String a1) { return false; }
}
