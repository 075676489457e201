/*
 * Builds, samples and sends analytics events about the ad lifecycle: SDK init, pulls, loads,
 * webview pages, video playback, clicks, closes, impressions, downloader steps and outbound link
 * monitoring. Each report method fills a fresh map with an "action" naming the event family and
 * usually an "act" naming the step, mostly through putCommonParams and putContentIds. Every path
 * ends in uploadLog, which flattens the map with buildLogQuery, encodes it with LogEncoder, keeps
 * it only if a random draw falls within the stored upload ratio, and hands it to sendLog for an
 * asynchronous POST. Impression events pass through sendLog's per-request dedup, which is backed
 * by the two static collections.
 */
package app.adutil;

import android.content.Context;
import android.text.TextUtils;

import app.ads3.TrackingParams;
import app.encoding.LogEncoder;
import app.sdk.SdkInitializer;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.StringCallbackListener;
import com.torrono.sdk.ui.view.MediaView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

public class AdEventReporter {

    /**
     * sendLog adds every request id whose event has act "imp", including ids whose creative turns
     * out to be a repeat; nothing in this class removes entries, so the set lives as long as the
     * process.
     */
    public static final Set<String> impressionIds = new HashSet<>();
    /**
     * Creative ids already sent per request id. Filled from the first impression of a request on.
     */
    public static final HashMap<String, List<String>> impressionCreatives = new HashMap<>();

    /**
     * Only a channel equal to "okspin" or one containing "adfly" is reported; any other channel
     * sends nothing, and a null channel throws. The act argument travels into sendOutMonitorLog's
     * channel parameter and so ends up under "act". For example, reportBrowser("adfly_x", u, ctx)
     * produces act "browser" with channel "flygame".
     */
    public static void reportOutMonitor(String channel, String url, Context context, String act) {
        if (channel.equals("okspin")) {
            sendOutMonitorLog(context, act, url, "okspin", null);
        } else if (channel.contains("adfly")) {
            sendOutMonitorLog(context, act, url, "flygame", null);
        }
    }

    /**
     * This wrapper and the five after it differ only in the act value they pass to
     * reportOutMonitor.
     */
    public static void reportStartApp(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "start_app");
    }

    public static void reportBrowser(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "browser");
    }

    public static void reportDownload(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "download");
    }

    public static void reportIntent(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "intent");
    }

    public static void reportMarket(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "market");
    }

    public static void reportWebview(String channel, String url, Context context) {
        reportOutMonitor(channel, url, context, "webview");
    }

    /**
     * Carries no ad fields, so sendLog receives a null request id and the act "null", and it never
     * takes the impression dedup path.
     */
    public static void reportInterWvCrash(Context ctx, String version, String crash) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("action", "inter_wv_crash");
        temp_params.put("system_crash", crash);
        temp_params.put("wv_version", version);
        uploadLog(temp_params, ctx);
    }

    /**
     * Adds the common fields plus the pull latency, a fixed count of "1" and the current network
     * type, but no content ids; reportPullSuccess adds those itself.
     */
    public static void fillPullParams(Map<String, Object> temp_params, AdContent ad, String latency, Context context, String adType) {
        putCommonParams(temp_params, ad, context);
        temp_params.put("tm", latency);
        temp_params.put("count", "1");
        temp_params.put("network", HttpUtil.getNetworkType(context));
    }

    /**
     * The downloader start, suc and installed reports build the same field set and differ only in
     * act. Each dereferences ad directly, so ad must be non-null even though putContentIds
     * tolerates null.
     */
    public static void reportDownloaderStart(AdContent ad, Context ctx, String placeholder) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, ctx);
        temp_params.put("act", "start");
        temp_params.put("type", ad.action);
        temp_params.put("network", HttpUtil.getNetworkType(ctx));
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_downloader");
        uploadLog(temp_params, ctx);
    }

    /**
     * The arguments are crossed over into the keys. creativeType goes to "size" and size goes to
     * "is_gif", while ratioInfo goes only to fillCommonParams. From reportLoadFromContent this
     * yields, for example, size "320*50" and is_gif "false".
     */
    public static void reportLoadSuccess(AdContent ad, String creativeType, String latency, Context ctx, String size, String ratioInfo) {
        Map<String, Object> temp_params = new HashMap<>();
        fillCommonParams(ad, temp_params, ctx, ratioInfo);
        temp_params.put("type", ad.action);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("is_gif", size);
        temp_params.put("act", "suc");
        temp_params.put("size", creativeType);
        temp_params.put("load_tm", latency);
        temp_params.put("action", "ad_sdk_load");
        uploadLog(temp_params, ctx);
    }

    public static void reportDownloaderSuccess(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("act", "suc");
        temp_params.put("type", ad.action);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("network", HttpUtil.getNetworkType(context));
        temp_params.put("action", "ad_downloader");
        uploadLog(temp_params, context);
    }

    /**
     * ad_downloader: installed
     */
    public static void reportDownloaderInstalled(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("act", "installed");
        temp_params.put("type", ad.action);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("network", HttpUtil.getNetworkType(context));
        temp_params.put("action", "ad_downloader");
        uploadLog(temp_params, context);
    }

    public static void reportPullSuccess(AdContent ad, String latency, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        fillPullParams(temp_params, ad, latency, context, adType);
        putContentIds(temp_params, ad);
        temp_params.put("result", "suc");
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_sdk_pull");
        uploadLog(temp_params, context);
    }

    /**
     * Sets dsp, the common fields and the ids. It never touches act, so callers may put act before
     * or after calling it.
     */
    public static void fillVideoParams(Map<String, Object> temp_params, AdContent ad, Context context, String adType) {
        temp_params.put("dsp", ad.platform);
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
    }

    public static void reportPlayFail(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("act", "play_fail");
        fillVideoParams(temp_params, ad, context, adType);
        temp_params.put("action", "ad_video_action");
        uploadLog(temp_params, context);
    }

    /**
     * The play-fail and play-success reports send the same event as this method, only with a fixed
     * act.
     */
    public static void reportVideoAction(AdContent ad, String act, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("act", act);
        fillVideoParams(temp_params, ad, context, adType);
        temp_params.put("action", "ad_video_action");
        uploadLog(temp_params, context);
    }

    public static void reportPlaySuccess(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("act", "play_succ");
        fillVideoParams(temp_params, ad, context, adType);
        temp_params.put("action", "ad_video_action");
        uploadLog(temp_params, context);
    }

    /**
     * The isAuto argument is sent as the act value.
     */
    public static void reportWebviewClose(Context context, String isAuto, AdContent ad) {
        Map<String, Object> temp_params = new HashMap<>();
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
        temp_params.put("action", "ad_webview_close");
        temp_params.put("act", isAuto);
        uploadLog(temp_params, context);
    }

    /**
     * For creative type "1" the MediaView maps must already hold an is-played entry for ad.reqId,
     * otherwise requireNonNull throws a NullPointerException. A missing play position is sent as
     * the text "null". The last_imp_id argument becomes act and the action argument becomes
     * "click".
     */
    public static void reportAdAction(AdContent ad, Context context, String adType, String action, String last_imp_id, String adType1) {
        Map<String, Object> temp_params = new HashMap<>();
        if (!TextUtils.isEmpty(adType) && adType.equals("1")) {
            Objects.requireNonNull(MediaView.getIsPlayedMap().get(ad.reqId));
            temp_params.put("is_played", MediaView.getIsPlayedMap().get(ad.reqId).toString());
            temp_params.put("play_sec", String.valueOf(MediaView.getCurrentPositionMap().get(ad.reqId)));
        }
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("act", last_imp_id);
        temp_params.put("is_horizon", getOrientation(context));
        // Sent as "true" or "false", depending on whether the app named by ad.appBundle is
        // installed on the device.
        temp_params.put("is_download_ok", String.valueOf(DeviceUtil.isAppInstalled(context, ad.appBundle)));
        temp_params.put("creative_type", adType);
        temp_params.put("click", action);
        temp_params.put("dsp", ad.platform);
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
        temp_params.put("action", "ad_sdk_action");
        uploadLog(temp_params, context);
    }

    /**
     * A null ad adds nothing. uploadLog later reads req_id and creative_id back from the map to
     * drive impression dedup.
     */
    public static void putContentIds(Map<String, Object> temp_params, AdContent ad) {
        if (ad != null) {
            temp_params.put("req_id", ad.reqId);
            temp_params.put("imp_id", ad.impId);
            temp_params.put("creative_id", ad.creativeId);
            temp_params.put("campaign_id", ad.campaignId);
        }
    }

    /**
     * Dereferences ad, so it must be non-null. The format is the lower-cased ad type, or "" when
     * that is null.
     */
    public static void putCommonParams(Map<String, Object> params, AdContent ad, Context context) {
        params.put("app", DeviceUtil.getAppName(context));
        params.put("format", formatAdType(ad.adType));
        params.put("tagid", ad.unitid);
        params.put("cver", String.valueOf(DeviceUtil.getClientVersion()));
    }

    public static void reportAdClose(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("act", "close");
        temp_params.put("dsp", ad.platform);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("is_horizon", getOrientation(context));
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
        temp_params.put("action", "ad_sdk_action");
        uploadLog(temp_params, context);
    }

    /**
     * The act "imp" is what makes sendLog dedup this event by request id and creative id. A second
     * report for the same content logs "already record" and is not posted.
     */
    public static void reportImpression(AdContent content, Context context, String adType, String type) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("act", "imp");
        temp_params.put("dsp", content.platform);
        temp_params.put("website_id", content.websiteId);
        temp_params.put("is_horizon", getOrientation(context));
        temp_params.put("creative_type", type);
        putCommonParams(temp_params, content, context);
        putContentIds(temp_params, content);
        temp_params.put("action", "ad_sdk_action");
        uploadLog(temp_params, context);
    }

    /**
     * The three init reports carry only the app name, client version and act, with no ad or
     * network fields. Here cver is stored without String.valueOf, so the log shows whatever value
     * getClientVersion returns.
     */
    public static void reportInitFail(Context c, String msg) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("app", DeviceUtil.getAppName(c));
        temp_params.put("cver", DeviceUtil.getClientVersion());
        temp_params.put("act", "fail");
        temp_params.put("action", "ad_sdk_initial");
        temp_params.put("errmsg", msg);
        uploadLog(temp_params, c);
    }

    public static void reportInitStart(Context c) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("app", DeviceUtil.getAppName(c));
        temp_params.put("cver", DeviceUtil.getClientVersion());
        temp_params.put("act", "start");
        temp_params.put("action", "ad_sdk_initial");
        uploadLog(temp_params, c);
    }

    public static void reportInitSuccess(Context c) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("app", DeviceUtil.getAppName(c));
        temp_params.put("cver", DeviceUtil.getClientVersion());
        temp_params.put("act", "suc");
        temp_params.put("action", "ad_sdk_initial");
        uploadLog(temp_params, c);
    }

    /**
     * The adType argument does not affect the result. The map gets the common fields first, then
     * the content ids.
     */
    public static void fillCommonParams(AdContent ad, Map<String, Object> temp_params, Context context, String adType) {
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
    }
    public static void reportWebviewLoadFail(AdContent ad, Context context, String adType, String message) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("errmsg", message);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_webview_load");
        temp_params.put("act", "fail");
        uploadLog(temp_params, context);
    }

    public static void reportWebviewLoadSuccess(AdContent ad, Context context, String adType, String latency) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("act", "suc");
        temp_params.put("page_tm", latency);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_webview_load");
        uploadLog(temp_params, context);
    }

    public static void reportWebviewLoadStart(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("act", "start");
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_webview_load");
        uploadLog(temp_params, context);
    }

    /**
     * Has no act key, so sendLog receives the act "null".
     */
    public static void reportPageVisible(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        putContentIds(temp_params, ad);
        putCommonParams(temp_params, ad, context);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "page_visible");
        uploadLog(temp_params, context);
    }

    /**
     * No ad object is involved. The lower-cased latency argument is sent as "format" and adType as
     * "tagid".
     */
    public static void reportPullStart(String adType, String latency, Context context) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("format", formatAdType(latency));
        temp_params.put("app", DeviceUtil.getAppName(context));
        temp_params.put("result", "start");
        temp_params.put("cver", DeviceUtil.getClientVersion());
        temp_params.put("tagid", adType);
        temp_params.put("action", "ad_sdk_pull");
        uploadLog(temp_params, context);
    }

    /**
     * The int network value is boxed into the map as errmsg and printed as a number by
     * buildLogQuery.
     */
    public static void reportLoadFail(AdContent ad, String latency, Context context, String adType, int network) {
        Map<String, Object> temp_params = new HashMap<>();
        fillCommonParams(ad, temp_params, context, adType);
        temp_params.put("type", ad.action);
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("act", "fail");
        temp_params.put("load_tm", latency);
        temp_params.put("action", "ad_sdk_load");
        temp_params.put("errmsg", network);
        uploadLog(temp_params, context);
    }

    public static void reportLoadStart(AdContent ad, Context context, String adType) {
        Map<String, Object> temp_params = new HashMap<>();
        fillCommonParams(ad, temp_params, context, adType);
        temp_params.put("act", "start");
        temp_params.put("website_id", ad.websiteId);
        temp_params.put("action", "ad_sdk_load");
        uploadLog(temp_params, context);
    }

    /**
     * The arguments map to keys in a crossed order: adType goes to "tm", latency to "tagid" and
     * adType1 to "format". The message is added as msg only when it is non-null, while the int
     * goes to errmsg.
     */
    public static void reportPullFail(String adType, String latency, Context context, String adType1, int network, String message) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("tm", adType);
        temp_params.put("app", DeviceUtil.getAppName(context));
        temp_params.put("format", formatAdType(adType1));
        temp_params.put("tagid", latency);
        temp_params.put("cver", DeviceUtil.getClientVersion());
        temp_params.put("count", "1");
        temp_params.put("network", HttpUtil.getNetworkType(context));
        temp_params.put("result", "fail");
        if (message != null) {
            temp_params.put("msg", message);
        }
        temp_params.put("errmsg", network);
        temp_params.put("action", "ad_sdk_pull");
        uploadLog(temp_params, context);
    }

    public static void reportRecommendExit(Context context, String adType, AdContent ad) {
        Map<String, Object> temp_params = new HashMap<>();
        putCommonParams(temp_params, ad, context);
        putContentIds(temp_params, ad);
        temp_params.put("intr_scene", "intr_exit_mg");
        temp_params.put("intr_from", "sdk");
        temp_params.put("action", "game_recommand");
        temp_params.put("act", adType);
        uploadLog(temp_params, context);
    }

    /**
     * Matches ".gif" anywhere in the string, so "a.gif?x=1" gives "true". A null argument throws.
     */
    public static String isGif(String creative) {
        if (creative.contains(".gif"))
            return "true";
        else
            return "false";
    }

    /**
     * For example, "Banner" becomes "banner", and null becomes "".
     */
    public static String formatAdType(String s) {
        if (s != null) {
            return s.toLowerCase();
        }
        return "";
    }

    /**
     * Android's portrait orientation is 1 and landscape is 2. Only landscape yields "1"; every
     * other value, including undefined, yields "0".
     */
    public static String getOrientation(Context context) {
        if (context.getResources().getConfiguration().orientation == 1) {
            return "0";
        }
        if (context.getResources().getConfiguration().orientation == 2) {
            return "1";
        }
        return "0";
    }

    // Builds "key=value`key=value|||key=value`..." from the tracking params and the event params.
    public static String buildLogQuery(Context context, Map<String, Object> temp_params) {
        Map<String, String> tracking = TrackingParams.putCommonParams(new HashMap<>(), context);
        StringBuilder stringBuilder0 = new StringBuilder();
        for (Map.Entry<String, String> pair : tracking.entrySet()) {
            stringBuilder0.append(pair.getKey());
            stringBuilder0.append('=');
            stringBuilder0.append(pair.getValue());
            stringBuilder0.append('`');
        }
        // Drops the trailing backtick. This needs at least one tracking entry, since an empty
        // builder would make substring throw.
        StringBuilder stringBuilder = new StringBuilder(stringBuilder0.substring(0, stringBuilder0.length() - 1));
        temp_params.put("logtime", System.currentTimeMillis());
        temp_params.put("log_id", UUID.randomUUID());
        StringBuilder stringBuilder1 = new StringBuilder();
        for (Map.Entry<String, Object> pair1 : temp_params.entrySet()) {
            stringBuilder1.append(pair1.getKey());
            stringBuilder1.append('=');
            stringBuilder1.append(pair1.getValue());
            stringBuilder1.append('`');
        }
        // The event section is never empty here, because logtime and log_id were just added.
        StringBuilder stringBuilder2 = new StringBuilder(stringBuilder1.substring(0, stringBuilder1.length() - 1));
        String tmp1 = stringBuilder.append("|||").append(stringBuilder2).toString();
        AppLog.log(tmp1);
        return tmp1;
    }

    /**
     * The last parameter receives the event's act. For "imp", a creative is recorded only on its
     * first pass; HashMap accepts a null request id, so impressions without req_id share one list.
     * The dedup runs after uploadLog's sampling, so an impression that was sampled out is not
     * recorded and a later one can still be sent.
     */
    public static void sendLog(String tmp1, Context ctx, String reqId, String creativeId, String username) {
        HashMap<String, String> reportHeaders = new HashMap<>();
        TrackingParams.putDeviceInfo(reportHeaders, ctx);
        // An impression is sent only once per request and creative.
        if (username.equals("imp")) {
            impressionIds.add(reqId);
            if (impressionCreatives.get(reqId) == null) {
                impressionCreatives.put(reqId, new ArrayList<>());
            }
            if (Objects.requireNonNull(impressionCreatives.get(reqId)).contains(creativeId)) {
                AppLog.log("already record");
                return;
            }
            Objects.requireNonNull(impressionCreatives.get(reqId)).add(creativeId);
        }
        // Posts the encoded log as the body in JSON mode, to the log URL with the SDK app id as a
        // query parameter. Both callbacks only write to the log, and nothing is retried.
        HttpUtil.postRequest(ctx, TrackingParams.logUrl + "?appid=" + SdkInitializer.getAppId(), new StringCallbackListener() {
            @Override
            public void onError(Exception error) {
                AppLog.log("fail " + error);
            }

            @Override
            public void onSuccess(String response) {
                AppLog.log("suc： " + username + " " + response + " status " + response);
            }
        }, reportHeaders, true, tmp1);
    }

    /**
     * Encoding happens before the sampling check. With no stored ratio the default 1 lets every
     * event through, and a stored 0.3 passes about 30% of events. If preferences are unavailable,
     * getFloat returns 0, so an event passes only when the draw is exactly 0. A missing act
     * reaches sendLog as "null".
     */
    public static void uploadLog(Map<String, Object> temp_params, Context context) {
        String tmp = buildLogQuery(context, temp_params);
        final String encodedLog = LogEncoder.encode(tmp);
        double chance = RandomUtil.randomFloat(0, 1);
        if (chance <= PrefStore.getFloat("last_upload_log_ratio", 1f)) {
            sendLog(encodedLog, context, (String) temp_params.get("req_id"), (String) temp_params.get("creative_id"), String.valueOf(temp_params.get("act")));
        }
    }

    /**
     * The channel parameter becomes act and name becomes channel. The gaid may be "" while the
     * first asynchronous fetch is still running.
     */
    public static void sendOutMonitorLog(Context context, String channel, String url, String name, String pkg_name) {
        Map<String, Object> temp_params = new HashMap<>();
        temp_params.put("gaid", DeviceInfo.getGaid(context));
        temp_params.put("url", url);
        temp_params.put("act", channel);
        temp_params.put("channel", name);
        temp_params.put("time", System.currentTimeMillis());
        temp_params.put("cou", DeviceInfo.getCountry(context));
        temp_params.put("action", "ad_out_monitor");
        if (pkg_name != null) {
            temp_params.put("packageName", pkg_name);
        }
        uploadLog(temp_params, context);
    }

    /**
     * Latency is the time since content.start in milliseconds, or "0" when start is 0; for
     * example, start 1000 and now 1250 give "250". Interactive content with an icon reports the
     * icon's size and gif flag. Otherwise the first image is used when present, and failing that
     * both stay "". ratioInfo must be non-null.
     */
    public static void reportLoadFromContent(Context context, AdContent content, String ratioInfo) {
        long currentTime = System.currentTimeMillis();
        String type = "";
        String size = "";
        String latency = content.start != 0 ? String.valueOf(currentTime - content.start) : "0";
        if (ratioInfo.equals("interactive") && content.icon != null) {
            type = content.icon.w + "*" + content.icon.h;
            size = isGif(content.icon.url);
        } else if (!ListUtils.isEmpty(content.image) && content.image.get(0) != null) {
            type = content.image.get(0).w + "*" + content.image.get(0).h;
            size = isGif(content.image.get(0).url);
        }
        reportLoadSuccess(content, type, latency, context, size, ratioInfo);
    }
}
