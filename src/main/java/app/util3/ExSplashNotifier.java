/*
 * Sends a broadcast for an action to a single target package, carrying a unique id. Afterwards it
 * stores a per-package count value in app preferences for the dismiss and loaded actions.
 */
package app.util3;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import ads.core.AppPrefs;
import ads.core.Logger;
import ads.db.AppConfigManager;

import com.huawei.openalliance.ab.ppskit.handlers.ConfigSpHandler;

public class ExSplashNotifier {
    public static void sendExSplashBroadcast(String pkg, String action, Context context) {
        // If the context is null or the package or action is empty, the call does nothing: no log,
        // no broadcast and no preference write.
        if ((context != null) && !TextUtils.isEmpty(pkg) && !TextUtils.isEmpty(action)) {
            Logger.info("ExSplashUtil", "notify %s to %s", action, pkg);
            Intent intent = new Intent(action);
            // setPackage limits delivery to receivers inside that package.
            intent.setPackage(pkg);
            String uid = ConfigSpHandler.b(context).N();
            intent.putExtra("exsplash_unique_id", uid);
            context.sendBroadcast(intent);
            // Actions other than the two matched below are still broadcast but leave the stored
            // value unchanged. Matching ignores case.
            AppPrefs appPrefs = AppConfigManager.getAppPrefs(context);
            // Record which notification the package last received
            if ("com.huawei.hms.ads.EXSPLASH_DISMISS".equalsIgnoreCase(action)) {
                appPrefs.setCount(pkg, 3);
            } else if ("com.huawei.hms.ads.EXSPLASH_AD_LOADED".equalsIgnoreCase(action)) {
                appPrefs.setCount(pkg, 2);
            }
        }
    }
}
