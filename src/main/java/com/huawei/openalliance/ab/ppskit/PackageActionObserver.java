/*
 * Keeps one pending callback per package name and reports install outcomes to it. The constructor
 * registers a receiver for the install-commit action, which only senders holding INSTALL_PACKAGES
 * can deliver. When a broadcast carries a package name, notifyResult looks up and removes that
 * package's callback, then calls it once with 1 for status 0 or -2 for any other status. A package
 * must be registered before its broadcast arrives; otherwise notifyResult finds no callback and
 * does nothing.
 */
package com.huawei.openalliance.ab.ppskit;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import ads.core.Logger;
import ads.core.SlotCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PackageActionObserver {
    /**
     * Concurrent map keyed by package name; each entry stays until notifyResult or unregister
     * removes it.
     */
    public Map<String, SlotCallback> observers = new ConcurrentHashMap<>();

    public PackageActionObserver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.huawei.hms.ppskit.install.ACTION_INSTALL_COMMIT");
        context.registerReceiver(new PackageActionObserver.PackageInstallReceiver(), filter, "android.permission.INSTALL_PACKAGES", null);
    }

    public final void notifyResult(String pkgName, int statusCode) {
        SlotCallback callback = null;
        if (this.observers.containsKey(pkgName)) {
            callback = (SlotCallback)this.observers.get(pkgName);
            // Removing the entry before calling it makes each registration fire at most once; a
            // second broadcast for the same package finds nothing.
            this.unregister(pkgName);
        }

        if (callback != null) {
            // Status 0 becomes 1 and any other code becomes -2; for example, status 3 is reported
            // as -2.
            callback.onResult(pkgName, statusCode == 0 ? 1 : -2);
        }

    }

    public boolean register(String pkgName, SlotCallback listener) {
        if (!TextUtils.isEmpty(pkgName) && listener != null) {
            // A duplicate registration is refused and the existing callback is kept, so the caller
            // gets false and its listener is never called.
            if (this.observers.containsKey(pkgName)) {
                Logger.debug("PackageActionOberver", "package observer has been registered %s", new Object[]{pkgName});
                return false;
            } else {
                this.observers.put(pkgName, listener);
                return true;
            }
        } else {
            // Reached when the package name is empty or the listener is null; nothing is stored.
            Logger.info("PackageActionOberver", "neither packageName nor listener is empty");
            return false;
        }
    }

    public void unregister(String pkgName) {
        // Empty names are logged and ignored, and unknown names are ignored without logging.
        if (TextUtils.isEmpty(pkgName)) {
            Logger.info("PackageActionOberver", "ether packageName or listener is empty");
            return;
        }
        if (this.observers.containsKey(pkgName)) {
            this.observers.remove(pkgName);
        }

    }

    public class PackageInstallReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                Logger.info("PackageActionOberver", "intent is empty");
            } else {
                try {
                    // A missing status extra defaults to 1, which notifyResult turns into -2.
                    int statusCode = intent.getIntExtra("android.content.pm.extra.STATUS", 1);
                    Logger.info("PackageActionOberver", "statusCode=" + statusCode);
                    String pkgName = intent.getStringExtra("package_name");
                    // A broadcast without a package name cannot be matched to a callback, so it is
                    // only logged.
                    if (TextUtils.isEmpty(pkgName)) {
                        Logger.info("PackageActionOberver", "actionReceiver receiver a broadcast but pkgName is empty");
                    } else {
                        PackageActionObserver.this.notifyResult(pkgName, statusCode);
                    }
                } catch (RuntimeException e) {
                    Logger.error("PackageActionOberver", "PackageActionOberver onReceive catch RuntimeException");
                } catch (Exception e) {
                    Logger.error("PackageActionOberver", "PackageActionOberver onReceive catch exception");
                }

            }
        }
    }
}
