/*
 * Reacts to app install and reinstall broadcasts by tying the installed package back to an ad
 * download. The package name selects a unit id from PackageCache, and the unit id selects a
 * download task, which is flagged completed. The ad content stored on the task's record then
 * drives an install report tagged "interactive". Other broadcast actions are ignored.
 */
package com.torrono.sdk.okdownload;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import task.DownloadTask2;

import app.adutil.AdEventReporter;
import app.adutil.AppLog;
import app.adutil.PackageCache;

import com.torrono.sdk.response.AdContent;

import downloader.DownloadManager2;

import records.DownloadRecord;

import extra.AdExtra;

public class PackageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction()) ||
                Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            onPackageAdded(intent, context);
        }
    }

    public final void onPackageAdded(Intent intent, Context context) {
        Uri data = intent.getData();
        // The data URI has the form package:<name>, so its scheme-specific part is the bare
        // package name; with no URI the name becomes an empty string.
        String packageName = data !=null?data.getSchemeSpecificPart():"";
        AppLog.log("ACTION_PACKAGE_ADDED packageName:" + data.getSchemeSpecificPart());
        showInteractiveAd(packageName, context);
    }

    public final void showInteractiveAd(String packageName, Context context) {
        String unitId = PackageCache.packageUnits.get(packageName);
        if (!TextUtils.isEmpty(unitId)) {
            DownloadTask2 task = DownloadManager2.getInstance().getTask(unitId);
            DownloadRecord record = null;
            if (task != null)  {
                record = task.record;
                // The task is marked completed even when its record carries no ad content, in
                // which case no report is sent.
                task.setCompleted(true);
            }
            final AdExtra extra = record != null
                    ? (AdExtra) record.extra1 : null;
            final AdContent adContent = extra != null
                    ? extra.getAdContent() : null;
            if (null != adContent) {
                AdEventReporter.reportDownloaderInstalled(adContent, context, "interactive");
            }
        }
    }
}
