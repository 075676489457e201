/*
 * Reads and clears two global system settings: a status flag and a semicolon-separated list.
 * Clearing runs on a background executor while reading is synchronous. The list counts only while
 * the flag is nonzero.
 */
package app.util3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.List;

public class ExSplashSettings {

    @SuppressLint("NewApi")
    public static void clearSplashSettings(final Context context) {
        if (context == null) {
            return;
        }
        // The writes happen asynchronously, so a read straight after this call may still see the
        // old values.
        AsyncExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Settings.Global.putInt(context.getContentResolver(), "ex_splash_func_status", 0);
                Settings.Global.putString(context.getContentResolver(), "ex_splash_list", "");
            }
        });
    }

    public static List<String> getSplashList(Context context) {
        int exSplashFuncStatus = Settings.Global
                .getInt(context.getContentResolver(), "ex_splash_func_status", 0);
        // A zero or missing flag hides the list even when a list string is stored.
        if (exSplashFuncStatus == 0) {
            return null;
        }
        String exSplashList = Settings.Global.getString(context.getContentResolver(),
                "ex_splash_list");
        if (TextUtils.isEmpty(exSplashList)) {
            return null;
        }
        // For example, "a;b" gives [a, b], and trailing empty entries from "a;b;" are dropped. The
        // returned list is a fixed-size view, so adding or removing elements throws.
        String[] list = exSplashList.split(";");
        return java.util.Arrays.asList(list);
    }

    public static boolean hasSplashList(Context context) {
        List<String> splashList = getSplashList(context);
        return !CollectionUtils.isEmpty(splashList);
    }
}
