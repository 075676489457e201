/*
 * Schedules and cancels broadcast alarms through AlarmManager. Both use request code 0, so a
 * cancel matches an earlier schedule whenever the intents are equal; extras are not part of that
 * match.
 */
package ads.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

// 定时器操作工具
public class AlarmScheduler {
    public static String TAG = "AlarmTools";

    public static void setWindowAlarm(Context ctx, Intent intent, long interval, long durationMillis) {
        Logger.info(TAG, "set window alarm interval:" + interval + "ms,window:" + durationMillis);
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            Logger.warn(TAG, "fail to get alarm manager");
            return;
        }
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and refreshes its extras, so
        // scheduling the same intent again replaces the pending alarm rather than adding one.
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long nextTime = System.currentTimeMillis() + interval;
        Logger.infoFormat(TAG, "next alarm time is %s", nextTime);
        // RTC_WAKEUP counts from wall-clock time and wakes the device. The alarm may fire anywhere
        // in the window, so an interval of 60000 with a window of 5000 delivers 60 to 65 seconds
        // from now.
        alarmManager.setWindow(AlarmManager.RTC_WAKEUP, nextTime, durationMillis, pi);

    }

    // 取消Alarm,需要设置与添加时相同的intent和action
    public static void cancelAlarm(Context ctx, String action) {
        Logger.info(TAG, "enter cancelAlarm(Action=" + action);
        AlarmManager alarmManager = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(action);
        intent.setPackage(ctx.getPackageName());
        PendingIntent pi = PendingIntent.getBroadcast(ctx, 0, intent, 0);
        alarmManager.cancel(pi);

    }
}
