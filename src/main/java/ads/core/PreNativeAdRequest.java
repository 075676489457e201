/*
 * Issues a throttled preload ad request for a calling package, using slot parameters held in a
 * small in-memory cache. requestPreNativeAd checks the package's quota interval, then on a network
 * thread looks up the cached AdSlotParam and runs doRequest only if one exists. doRequest stamps
 * the start time, adds the OAID and tracking-limit values to the slot parameters, sends the
 * request with a ContentCallbackAdapter that parses responses as precontent, and then reports a
 * result to the callback.
 */
package ads.core;

import android.content.Context;
import android.util.LruCache;
import android.util.Pair;

import app.util3.AsyncExecutor;

import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;
import com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord;

import java.util.List;

import ads.db.AppConfigManager;

/**
 * Pre-load request
 */
public class PreNativeAdRequest extends BaseCommand {

    /**
     * Keyed by caller package and limited to five entries; adding a sixth drops the least recently
     * used one, and clearCache empties it.
     */
    public static final LruCache<String, AdSlotParam> slotParamCache = new LruCache<>(5);

    public static void requestPreNativeAd(final Context context, final String callerPkg,
                                          final String slotId, final String paramIgnored,
                                          final int adType) {
        final AppPrefs config = AppConfigManager.getInstance(context);
        Long delay = config.getUpdateTime(callerPkg);
        // The quota is in minutes: a quota of 5 gives 300000 ms, so a request 120000 ms after the
        // last stored time is refused. A missing stored time counts as 0, which lets the first
        // request through.
        long timeInter = config.getQuota(callerPkg) * 60000;
        long lastTime = (long)(delay != null ? delay.longValue() : 0);
        long timeSpan = System.currentTimeMillis() - lastTime;
        if (timeSpan < timeInter) {
            Logger.info("CmdReqPreNativeAd", "request time limit, timeInter=" + timeInter + ", lastTime=" + lastTime + " callerPkg: " + callerPkg);
            return;
        }

        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                AdSlotParam slotParams = slotParamCache.get(callerPkg);
                if (slotParams != null) {
                    // Arguments are matched by position, so slotId arrives as doRequest's
                    // contentId and paramIgnored as its slotId.
                    new PreNativeAdRequest().doRequest(context, callerPkg, slotId, slotParams, paramIgnored, adType, null);
                }
            }
        });
    }

    public static void clearCache() {
        slotParamCache.evictAll();
    }

    public PreNativeAdRequest() {
        super("reqPreNativeAd");
    }

    public void doRequest(
        Context context, String callerPkg, String contentId,
        AdSlotParam adSlotParam, String slotId, int adType,
        final a_2 callback) {
        long start = System.currentTimeMillis();
        AppConfigManager.getInstance(context).setDelay(callerPkg, start);

        Pair<String, Boolean> ppsInfo = SharedInstanceHolder.getInstance().getOaidAndTrackLimit(context);
        if (ppsInfo != null) {
            adSlotParam.s(ppsInfo.first);
            adSlotParam.t(ppsInfo.second);
        }

        AdRequester requester = new AdRequester(context);
        requester.setSlotId(contentId);
        requester.requestAds(
            callerPkg, requester.buildRequest(callerPkg, adSlotParam, slotId, adType, null),
            new ContentCallbackAdapter(contentId, 3), adType, start, true);
        reportResult(callback);
    }

    public static class ContentCallbackAdapter implements ContentCallback {

        public String slotId;

        public int adType;

        public ContentCallbackAdapter(String slotId, int adType) {
            this.slotId = slotId;
            this.adType = adType;
        }

        @Override
        public List<ContentRecord> toContentRecords(String contentId, AdContentRsp rsp) {
            return AdContentParser.parsePrecontents(contentId, slotId, rsp, adType);
        }

        @Override
        public List<ContentRecord> toCachedRecords(String contentId, AdContentRsp rsp) {
            return AdContentParser.parseAds(contentId, slotId, rsp, adType);
        }
    }
}
