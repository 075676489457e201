/*
 * Fetches the calling app's configuration from the server, stores it, and sends it back through
 * the callback as JSON. It then pushes the returned update time and cache limits into the "normal"
 * and "ar" sessions. handleRequest does the request and the settings updates on the calling
 * thread. applyCacheLimits runs on a background executor and changes only limits that are already
 * positive and differ. Subclasses supply only the log tag.
 */
package ads.core;

import android.content.Context;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp;
import com.huawei.openalliance.ab.ppskit.handlers.ConfigSpHandler;

import org.json.JSONException;

import ads.db.AppConfigManager;
import ads.db.ServiceManagerFactory;
import app.util3.AsyncExecutor;
import app.util3.ExSplashSettings;
import app.util3.JsonUtil;
import app.util3.StringUtils;

public abstract class ConfigSyncTask extends ApiHandler {
    /**
     * @param name 请求名称
     */
    public ConfigSyncTask(String name) {
        super(name);
    }

    /**
     * 获取标记
     */
    public abstract String getTag();

    /**
     * 处理请求
     */
    @Override
    public void handleRequest(Context context, String packageName, String callerSdkVersion, String adId, a_2 callback) throws JSONException {
        // An empty adId ends the request without calling the callback, so the caller gets no reply
        // at all.
        if (StringUtils.isEmpty(adId)) {
            Logger.error(getTag(), "adId is empty, please check it!");
            return;
        }
        if (Logger.isDebugEnabled()) {
            Logger.debug(getTag(), "callerSdkVersion: %s", callerSdkVersion);
        }
        String[] versions = callerSdkVersion.split("\\.");
        if (versions.length >= 4) {
            AppPrefs appPrefs = AppConfigManager.getInstance(context);
            AppConfigRsp appConfigRsp = ServiceManagerFactory.getInstance(context).requestAppConfig(packageName, adId, callerSdkVersion);
            // Success needs both responseCode 0 and 200 from l0(). Any other outcome, including a
            // null response, sends -1 with an empty body.
            if (appConfigRsp != null && appConfigRsp.responseCode == 0 && 200 == appConfigRsp.l0()) {
                appPrefs.saveAppConfig(packageName, appConfigRsp, false);
                if (Integer.parseInt(versions[2]) < 31 && appConfigRsp.j0() != null && appConfigRsp.j0() == 3) {
                    appConfigRsp.W(2);
                }
                sendResult(callback, apiName, 200, JsonUtil.toJson(appConfigRsp));
                AdSettings adSettings = ConfigSpHandler.b(context);
                adSettings.setUpdateTime(appConfigRsp.t());
                // Both sessions take their install time from the update time just stored, which is
                // read back through the settings getter.
                SessionCache.getSession(context, "normal").setInstallTime(context, adSettings.getUpdateTime());
                SessionCache.getSession(context, "ar").setInstallTime(context, adSettings.getUpdateTime());
                // Cache limits are applied only when there is no splash list. A() is stored as
                // both the priority and the position.
                if (!ExSplashSettings.hasSplashList(context)) {
                    adSettings.setPriority(appConfigRsp.A());
                    Integer position = appConfigRsp.A();
                    Integer count = appConfigRsp.z();
                    adSettings.setCount(count);
                    adSettings.setPosition(position);
                    applyCacheLimits(context, position, count);
                }
            } else {
                sendResult(callback, apiName, -1, "");
            }
        } else {
            Logger.error(getTag(), "sdkVersion is wrong, please check it!");
        }
    }

    /**
     * 应用缓存设定
     */
    public final void applyCacheLimits(Context context, Integer position, Integer count) {
        // Runs off the calling thread, so the limits may change after handleRequest has already
        // returned.
        AsyncExecutor.executeCal(new Runnable() {
            @Override
            public void run() {
                AppFileDirs session = SessionCache.getSession(context, "normal");
                AppFileDirs rewardSession = SessionCache.getSession(context, "ar");
                if (position != null) {
                    // size setting is in megabytes
                    long db = position * 1024L * 1024L;
                    long dir = session.getMaxCacheSize(context);
                    // A session whose current limit is zero or negative is left unchanged, and an
                    // equal value skips the write. Counts follow the same rule below.
                    if (dir > 0 && dir != db) {
                        session.setMaxCacheSize(context, db);
                    }
                    dir = rewardSession.getMaxCacheSize(context);
                    if (dir > 0 && dir != db) {
                        rewardSession.setMaxCacheSize(context, db);
                    }
                }
                if (count != null) {
                    int l = session.getMaxCacheCount(context);
                    if (l > 0 && l != count) {
                        session.setMaxCacheCount(context, count);
                    }
                    l = rewardSession.getMaxCacheCount(context);
                    if (l > 0 && l != count) {
                        rewardSession.setMaxCacheCount(context, count);
                    }
                }
            }
        });
    }
}
