/*
 * Keeps one process-wide manager that decides, on a background task, whether to request a TV
 * splash ad and then requests and processes it. cacheSplashAd checks in order:
 * TvInstallChecker.hasInstalledApksInMgt, the splash switch, a per-day count against the
 * configured retry count, a content id and a usable slot parameter. Only then does it add consent
 * data, call AdRequester and record the day's count when the response code is 200.
 * createAdSlotParam builds the request from the configured TV splash slot id, the screen size and
 * optional OAID settings.
 */
package ads.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import app.util3.AsyncExecutor;
import app.util3.DateFormatCache;
import app.util3.DeviceInfoUtil;

import com.huawei.openalliance.ab.ppskit.beans.metadata.App;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.handlers.ConfigSpHandler;

import ads.privacy.HmsOaidHelper;
import ads.privacy.OaidException;

import java.util.ArrayList;
import java.util.List;

public class TvSplashManager {
    public static TvSplashManager instance;
    /**
     * Zero-length array used only as the monitor for lazy creation of the instance.
     */
    public static final byte[] lock = new byte[0];
    public Context context;
    public AdSettings config;

    public TvSplashManager(Context context) {
        this.context = context.getApplicationContext();
        this.config = ConfigSpHandler.b(this.context);
    }

    /**
     * The first caller's context fixes the instance; context arguments from later calls are
     * ignored.
     */
    public static TvSplashManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new TvSplashManager(context);
            }
            return instance;
        }
    }

    /**
     * Requests and caches a TV splash ad, at most the configured number of times per day.
     */
    public void cacheSplashAd() {
        AsyncExecutor.executeOn(new Runnable() {
            @Override
            public void run() {
                if (TvInstallChecker.getInstance(TvSplashManager.this.context).hasInstalledApksInMgt()) {
                    Logger.info("TvSplashManager", "already installed mgt apk, not request ad");
                    return;
                }
                if (!TvSplashManager.this.config.isWisSplashEnabled()) {
                    Logger.info("TvSplashManager", "wisSplash disabled, not request ad");
                    return;
                }
                long currentTime = DateFormatCache.now();
                String today = DateFormatCache.formatNow("yyyy-MM-dd");
                String lastN = TvSplashManager.this.config.getLastCacheDate();
                int lastTimes = TvSplashManager.this.config.getCacheTimes();
                // A new calendar date resets the count to 0. On the same day with a retry count of
                // 3, three successful calls raise the stored count to 3, and the fourth call
                // returns here.
                if (!today.equals(lastN)) {
                    lastTimes = 0;
                } else if (lastTimes >= TvSplashManager.this.config.getRetryCount()) {
                    Logger.warn("TvSplashManager", "cache ad time too many times for:" + today);
                    return;
                }
                String slotId = TvSplashManager.this.config.getContentId();
                // An empty content id stops the request before any slot parameter is built.
                if (TextUtils.isEmpty(slotId)) {
                    Logger.info("TvSplashManager", "current pkg is null");
                    return;
                }
                Logger.info("TvSplashManager", "startCacheTvSplash");
                AdSlotParam slotParam = TvSplashManager.this.createAdSlotParam(slotId);
                if (slotParam == null) {
                    Logger.info("TvSplashManager", "adSlotParam is null, not request ad");
                    return;
                }
                Pair consentPair = ConsentManager.getInstance().getConsentInfo(TvSplashManager.this.context);
                // Consent data is optional; without it the slot parameter is sent as built.
                if (consentPair != null) {
                    slotParam.s((String) consentPair.first);
                    slotParam.t((Boolean) consentPair.second);
                }
                AdRequester adRequester = new AdRequester(TvSplashManager.this.context);
                adRequester.setSdkVersion("3.4.45.304");
                long start = System.currentTimeMillis();
                // The value 16 passed here and to AdRequestInfo matches the type given to the slot
                // builder in createAdSlotParam.
                AdContentRsp resp = adRequester.requestAd(slotId, slotParam, 16);
                // The response is handed on for processing even when it is null or not 200; only
                // the daily counters depend on success.
                adRequester.handleAdResponse(slotId, resp, slotParam, new AdContentProcessor.AdRequestInfo(TvSplashManager.this.context, "3.4.45.304", slotParam.r(), false, 16), null, start, false);
                // Failed requests leave the count unchanged, so they can be retried the same day.
                if (resp != null && resp.a() == 200) {
                    TvSplashManager.this.config.setLastCacheTime(currentTime);
                    TvSplashManager.this.config.setLastCacheDate(today);
                    TvSplashManager.this.config.setCacheTimes(lastTimes + 1);
                }
            }
        }, 7, false);
    }

    public final AdSlotParam createAdSlotParam(String str) {
        String slodId = this.config.getTvSplashSlotId();
        // The literal string NULL is treated like a missing slot id.
        if (TextUtils.isEmpty(slodId) || "NULL".equals(slodId)) {
            Logger.infoFormat("TvSplashManager", "current pkg has no slotId: %s", str);
            return null;
        }
        AdSlotParam.Builder builder = new AdSlotParam.Builder();
        List<String> slotIds = new ArrayList<>();
        slotIds.add(slodId);
        App app = new App(this.context, str);
        // The slot list holds only the configured TV splash id, while str, the content id from the
        // config, is passed to App and to o().
        builder.h(slotIds).w(16).l(Boolean.FALSE).f(app).k(8).e(0)
                .n(DeviceInfoUtil.getScreenWidth(this.context, 0)).r(DeviceInfoUtil.getScreenHeight(this.context, 0)).o(str);
        builder.t(0);
        try {
            // If this lookup throws, only the OAID settings are left out.
            Pair oaidPair = HmsOaidHelper.getOaidInfo(this.context);
            builder.m((String) oaidPair.first).g((Boolean) oaidPair.second);
        } catch (OaidException e) {
            Logger.warn("TvSplashManager", "get oaid exception");
        }
        return builder.D();
    }
}
