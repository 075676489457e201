/*
 * requestInterstitial compares the caller's last request time with its quota, given in minutes.
 * When enough time has passed, it takes that caller's cached AdSlotParam on the network executor
 * and runs doRequest. doRequest stamps a new last-update time and requests ads of type 12.
 */
package ads.core;

import android.content.Context;
import android.util.LruCache;
import android.util.Pair;

import ads.db.AppConfigManager;
import app.util3.AsyncExecutor;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;

/**
 * Requests interstitial ads with the cached ad slot params of a caller,
 * at most once within the caller's configured interval.
 */
public class PreInterstitialAdCommand extends BaseCommand {

    /**
     * Keyed by caller package and holding at most 5 entries; requestInterstitial does nothing for
     * a package with no entry.
     */
    public static final LruCache<String, AdSlotParam> adSlotCache = new LruCache(5);

    public PreInterstitialAdCommand() {
        super("reqPreInterstitialAd");
    }

    /**
     * The time is recorded before the request, so later calls hit the limit right away. When an
     * OAID pair is available it overwrites s and t on the passed param, which may be the cached
     * object itself.
     */
    public void doRequest(Context context, final String pkg, final String adSlotId,
                          AdSlotParam adSlotParam, com.huawei.android.hms.ppskit.a_2 resultCallback) {
        long timeNow = System.currentTimeMillis();
        AppPrefs prefs = AppConfigManager.getPrefs(context);
        prefs.setLastUpdate(pkg, timeNow);
        Pair<String, Boolean> ucAdtl = SharedInstanceHolder.getInstance().getOaidAndTrackLimit(context);
        if (ucAdtl != null) {
            adSlotParam.s(ucAdtl.first);
            adSlotParam.t(ucAdtl.second);
        }
        AdRequester fetcher = new AdRequester(context);
        fetcher.setSlotId(adSlotId);
        fetcher.requestAds(pkg, fetcher.buildRequest(pkg, adSlotParam),
                new PreNativeAdRequest.ContentCallbackAdapter(adSlotId, 12),
                12, timeNow, true);
        notifyResult(resultCallback);
    }

    public static void requestInterstitial(final Context context, final String pkg,
                                           final String adSlotId) {
        AppPrefs appPrefs = AppConfigManager.getPrefs(context);
        Long timeLong = appPrefs.getLastUpdate(pkg);
        int quota = appPrefs.getQuota(pkg);
        // For example, a quota of 30 gives 1,800,000 ms, so a caller last served 10 minutes ago is
        // skipped.
        long timeInter = quota * 60000;
        // A package never served counts as last served at time 0 and normally passes the check.
        long lastUpdate = timeLong == null ? 0L : timeLong;
        long timeNow = System.currentTimeMillis();
        if ((timeNow - lastUpdate) < timeInter) {
            Logger.info("CmdReqPreInterstitialAd",
                    "request time limit, timeInter=" + timeInter + ", lastTime=" + lastUpdate + " callerPkg: " + pkg);
            return;
        }
        AsyncExecutor.executeNet(
                new Runnable() {
                    @Override
                    public void run() {
                        AdSlotParam adSlotParam = adSlotCache.get(pkg);
                        if (adSlotParam != null) {
                            PreInterstitialAdCommand cmd = new PreInterstitialAdCommand();
                            cmd.doRequest(context, pkg, adSlotId, adSlotParam, null);
                        }
                    }
                });
    }

    public static void clearCache() {
        adSlotCache.evictAll();
    }
}
