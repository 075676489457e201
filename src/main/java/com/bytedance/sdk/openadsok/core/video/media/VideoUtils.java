/*
 * Static helpers for a video player UI: turning a position into a 0–100 percentage, formatting
 * milliseconds as mm:ss, and setting a view's system UI flags by API level.
 */
package com.bytedance.sdk.openadsok.core.video.media;

import android.os.Build;
import android.view.View;

public class VideoUtils {

    private static final int sdkVersion = Build.VERSION.SDK_INT;

    public static int calcPercent(long curPosition, long duration) {
        int percent = 0;
        // The percentage is truncated, then clamped: 1500 of 6000 gives 25, a position past the
        // end caps at 100, and a duration of zero or less yields 0.
        if (duration > 0) {
            percent = (int) ((curPosition * 1.0) / duration * 100);
        }
        percent = Math.max(0, percent);
        percent = Math.min(percent, 100);
        return percent;
    }

    /**
     * 将毫秒转化为mm:ss
     *
     * @param ms ms
     * @return String String
     */
    public static String formatTime(long ms) {
        StringBuilder time = new StringBuilder();
        // Minutes are not capped at 59: 3725000 ms gives 62 minutes and 5 seconds, so "62:05",
        // while 65000 ms gives "01:05".
        long minute = ms / 60000;
        long second = (ms % 3600000) % 60000 / 1000;
        if (minute >= 10) {
            time.append(minute);
        } else if (minute > 0) {
            time.append(0);
            time.append(minute);
        } else {
            time.append(0);
            time.append(0);
        }
        time.append(":");
        if (second >= 10) {
            time.append(second);
        } else if (second > 0) {
            time.append(0);
            time.append(second);
        } else {
            time.append(0);
            time.append(0);
        }
        return time.toString();
    }

    public static void setFullScreen(View view, boolean enter) {
        if (view == null) {
            return;
        }
        // When enter is true the flags are set to 0 (View.VISIBLE), which shows the system bars.
        // When enter is false the bars are hidden with the set of flags the device's API level
        // supports.
        if (enter) {
            view.setSystemUiVisibility(View.VISIBLE);
        } else {
            if (sdkVersion >= 19) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
            } else if (sdkVersion >= 16) {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_FULLSCREEN);
            } else {
                view.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            }
        }
    }

}
