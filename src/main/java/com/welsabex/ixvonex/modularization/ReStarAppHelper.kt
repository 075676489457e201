/*
 * Restarts the app in two steps: it schedules the package's own launch intent through
 * AlarmManager, then kills the current process.
 */
package com.welsabex.ixvonex.modularization

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.os.Process

import com.ixvonex.module.app_interface.IReStarAppHelper

import free.tube.premium.cydetro.tuber.ptoapp.App

class ReStarAppHelper: IReStarAppHelper {
    override fun restartApp() {
        val mStartActivity = App.getInstance().let {
            it.packageManager.getLaunchIntentForPackage(it.packageName)
        };
        // Request code for the PendingIntent. With FLAG_CANCEL_CURRENT, an existing pending intent
        // with the same code is cancelled and replaced, so repeated calls leave only the latest
        // one scheduled.
        val mPendingIntentId = 2021;
        val mPendingIntent =
            PendingIntent.getActivity(
                App.getInstance(),
                mPendingIntentId,
                mStartActivity,
                PendingIntent.FLAG_CANCEL_CURRENT
            );
        // Schedule the launcher intent shortly, then kill the current process so the app starts fresh
        var mgr = App.getInstance().getSystemService(Context.ALARM_SERVICE) as AlarmManager;
        // RTC fires at wall-clock time, 500 ms from now, without waking the device.
        mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 500, mPendingIntent);
        Process.killProcess(Process.myPid())
    }
}
