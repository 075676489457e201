/*
 * Serves the "queryCacheSplashAd" call. When the caller is not frequency-controlled and the screen
 * does not read as on, it parses slot parameters from JSON and records the caller. It then queries
 * a cached content record using the caller's cache config and returns it as ad content JSON. A
 * blocked call yields the JSON form of null. A caller SDK version that maps to code 0 returns
 * plain null.
 */
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import ads.db.AdDbHelper;
import ads.db.AppConfigManager;
import app.util3.ArEngineUtils;
import app.util3.DeviceInfoUtil;
import app.util3.JsonUtil;
import app.util3.StringUtils;

import org.json.JSONException;

public class QueryCacheSplashAdCommand extends ApiHandler {
    public QueryCacheSplashAdCommand() {
        super("queryCacheSplashAd");
    }

    @Override
    public String execute(Context context, String callerPkg, String callerSdkVersion, String paramJson) throws JSONException {
        Logger.info("CmdQueryCacheSplashAd", "call from " + callerPkg);
        FrequencyController frequencyController = new BaseFrequencyController(context);
        // The chained controller is attached as next before isControlled is called on the base
        // one, so both can take part in the decision.
        frequencyController.setNext(new ChainedFrequencyController(context));
        boolean screenOn = false;
        // Only a reading of exactly 1 counts as screen on; any other value lets the query go
        // ahead.
        if (ArEngineUtils.readScreenOn(context) == 1) {
            screenOn = true;
        }
        Logger.infoFormat("CmdQueryCacheSplashAd", "readScreenOn: %s", Boolean.valueOf(screenOn));
        if (!frequencyController.isControlled(callerPkg) && !screenOn) {
            Logger.debug("CmdQueryCacheSplashAd", "query cached content");
            AdSlotParam adSlotParam = JsonUtil.fromJson(paramJson, AdSlotParam.class);
            int sdkVersionCode = DeviceInfoUtil.getSdkVersionCode(callerSdkVersion);
            // The version check comes after parsing but before any database access, so a bad
            // version leaves the database untouched.
            if (sdkVersionCode == 0) {
                Logger.warn("CmdQueryCacheSplashAd", "query cached content, callerSdkVersion is wrong, please check it!");
                return null;
            }
            // Example: a caller with version code 32 gets o(1) set on the slot parameters, and one
            // with 33 keeps them as sent.
            if (sdkVersionCode < 33) {
                adSlotParam.o(1);
            }
            AdDbHelper adDbHelper = AdDbHelper.getInstance(context);
            adDbHelper.updateCaller(callerPkg);
            // Only the first element of n() is passed to the lookup, together with r() and the
            // caller's cache config.
            ContentRecord contentRecord = adDbHelper.queryCachedContent(callerPkg, (String) adSlotParam.n().get(0), adSlotParam.r(), AppConfigManager.getInstance(context).getCacheConfig(callerPkg));
            Logger.info("CmdQueryCacheSplashAd", "content record " + StringUtils.toLogString(contentRecord));
            return JsonUtil.toJson(AdContentData.h(context, contentRecord));
        }
        return JsonUtil.toJson(null);
    }
}
