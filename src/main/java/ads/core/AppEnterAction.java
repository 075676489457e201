/*
 * Opens the advertised app when its package is installed, as one link in a chain of action
 * handlers. When it cannot open the app, it passes control on through handleNext.
 */
package ads.core;

import android.content.Context;
import android.content.Intent;

import com.huawei.openalliance.ab.ppskit.beans.metadata.ApkInfo;
import com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import app.util3.AppInfoUtils;

public class AppEnterAction extends ActionHandler {
    public AppEnterAction(Context context, ContentRecord contentRecord) {
        super(context, contentRecord);
    }

    @Override
    public boolean handle() {
        Logger.info("AppEnterAction", "handle app enter action");
        MetaData metaData = contentRecord.r1();
        ApkInfo apkInfo = metaData != null ? metaData.a0() : null;
        // The package name comes from the ad's APK metadata, so missing metadata or a missing APK
        // entry counts as not installed.
        boolean isInstalled = apkInfo != null
                && AppInfoUtils.isAppInstalled(context, apkInfo.f());
        if (isInstalled) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(apkInfo.f());
            // An installed package can have no launchable activity, and in that case the chain
            // moves on to the next handler.
            if (intent == null) {
                return handleNext();
            }
            // This flag is required when an activity is started from a Context that is not an
            // Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            recordDestination("app");
            if (needReport) {
                AdEventReporter.reportAppOpen(context, contentRecord, 1);
            }
            return true;
        } else {
            return handleNext();
        }
    }
}
