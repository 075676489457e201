/*
 * Builds and sends the SDK's HTTP traffic: single-slot ad loads, inline bid payloads, bid
 * requests, a synchronous posting call, batched report uploads with a follow-up report, a config
 * fetch and feedback events. loadAd wraps the callback and reaches requestAd, which runs a series
 * of gates. It then either parses a bid payload already held by the slot or builds an encrypted
 * body from buildAppInfo, buildDeviceParams and buildSlotJson and enqueues a POST. Responses pass
 * through decodeResponse and ResponseData.parseResponse before the callback sees them. loadAds
 * calls handleRequestItem before buildDeviceInfo, so the serverTime and serverDelay fields in the
 * device block come from the first item of the batch.
 */
package com.bytedance.sdk.openadsok.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.bytedance.JProtect;
import com.bytedance.sdk.component.adnet.core.NetworkInit;
import com.bytedance.sdk.component.net.HttpResponse;
import com.bytedance.sdk.component.net.callback.HttpCallback;
import com.bytedance.sdk.component.net.request.HttpCallBuilder;
import com.bytedance.sdk.component.net.request.HttpRequest;
import com.bytedance.sdk.component.net.request.HttpRequestBuilder;
import com.bytedance.sdk.component.text.common.BroadcastActions;
import com.bytedance.sdk.component.text.common.PrefKeys;
import com.bytedance.sdk.component.text.device.ActionKeys;
import com.bytedance.sdk.component.text.device.DeviceInfoKeys;
import com.bytedance.sdk.component.utils.AppUtils;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.JsonCipher;
import ads.core.Logger;
import com.bytedance.sdk.component.utils.SystemUtils;
import com.bytedance.sdk.openadsok.AdSlot;
import com.bytedance.sdk.openadsok.FilterWord;
import com.bytedance.sdk.openadsok.TTAdSdk;
import com.bytedance.sdk.openadsok.cache.AdCacheManager;
import com.bytedance.sdk.openadsok.core.callback.CallbackWrapper;
import com.bytedance.sdk.openadsok.core.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.openadsok.core.dynamic.dynamicview.DynamicTimeOuterSkip;
import com.bytedance.sdk.openadsok.core.dynamic.keys.DialogKeys;
import com.bytedance.sdk.openadsok.core.dynamic.keys.EventKeys;
import com.bytedance.sdk.openadsok.core.limit.AdFrequencyLimiter;
import com.bytedance.sdk.openadsok.core.model.AdExtra;
import com.bytedance.sdk.openadsok.core.model.AdMeta;
import com.bytedance.sdk.openadsok.core.model.AdModel;
import com.bytedance.sdk.openadsok.core.model.AdResult;
import com.bytedance.sdk.openadsok.core.model.SlotConfig;
import com.bytedance.sdk.openadsok.core.status.ReportCallback;
import com.bytedance.sdk.openadsok.core.status.SdkConfig;
import com.bytedance.sdk.openadsok.core.status.StatsReporter;
import com.bytedance.sdk.openadsok.core.status.SwitchStatus;
import com.bytedance.sdk.openadsok.events.AdRequestItem;
import com.bytedance.sdk.openadsok.events.AdResponse2;
import com.bytedance.sdk.openadsok.events.ApiKeys;
import com.bytedance.sdk.openadsok.events.EventConstants.BaseKeys;
import com.bytedance.sdk.openadsok.events.EventReporter;
import com.bytedance.sdk.openadsok.network.NetworkManager;
import com.bytedance.sdk.openadsok.tools.codec.StringCodec;
import com.bytedance.sdk.openadsok.utils.AppInfo2;
import com.bytedance.sdk.openadsok.utils.ConfigUrls;
import com.bytedance.sdk.openadsok.utils.DeviceInfo;
import com.bytedance.sdk.openadsok.utils.DisplayUtils;
import com.bytedance.sdk.openadsok.utils.ExtraInfo;
import com.bytedance.sdk.openadsok.utils.PermissionUtils;
import com.bytedance.sdk.openadsok.utils.RomUtils;

import config.ConfigManager;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告请求相关处理, 主要为创建请求消息数据
 */
public class AdRequester implements AdLoader<AdRequestItem> {

    /**
     * Shared by every instance. Once checkPermission sees the required permissions this stays true
     * for the life of the process. While it is false, each ad load checks again and reports error
     * -15 on failure.
     */
    private static volatile boolean sReady = false;
    /**
     * Private and never reassigned in this class, so it stays true and decodeResponse always tries
     * to unwrap the payload. If it were false, decodeResponse would return its input unchanged.
     */
    private static boolean sDecodeResponse = true;
    /**
     * Written only by handleRequestItem and read by buildDeviceInfo. A report sent by loadAds
     * therefore carries the values supplied by the first item of the latest batch, or zero before
     * any batch has set them.
     */
    private long serverTime;
    private int serverDelay;
    private final ExecutorService sConcurrentExecutorPool = Executors.newFixedThreadPool(1);

    /**
     * Context given to the constructor and used for device fields, network checks, debug logging
     * and the saved connection info. buildAppInfo and checkPermission read SdkManager's context
     * instead.
     */
    private final Context appContext;

    /**
     * The root flag and network type are sampled once in the constructor. A connectivity change
     * after construction does not reach the device block built by buildDeviceInfo.
     */
    private final boolean hasRootPermission;
    private final String currentNetworkType;

    public AdRequester(Context context) {
        appContext = context;
        // resolveNetworkType reads appContext, so appContext must be assigned before these two
        // calls, as it is here.
        hasRootPermission = checkRootPermission();
        currentNetworkType = resolveNetworkType();
    }

    /**
     * Maps a density in dots per inch to a bucket label by exact match on six standard values. Any
     * other density, such as 400 or 560, takes the default branch rather than the nearest bucket.
     */
    private static String adjustDpiForDirectory(int dpi) {
        switch (dpi) {
            case 120:
                return DynamicTimeOuterSkip.decode("");
            case 160:
                return DynamicTimeOuterSkip.decode("");
            case 240:
                return DynamicTimeOuterSkip.decode("");
            case 320:
                return DynamicTimeOuterSkip.decode("");
            case 480:
                return DynamicTimeOuterSkip.decode("");
            case 640:
                return DynamicTimeOuterSkip.decode("");
            default:
                return DynamicTimeOuterSkip.decode("");
        }
    }

    /**
     * 获取运营商
     */
    private static String resolveSimOperator(Context context) {
        // Starts empty, so a missing TelephonyManager or an exception during lookup makes the
        // method return an empty string instead of failing the device block.
        String operator = "";
        try {
            // The service name comes from DeviceInfoKeys. A null service leaves the operator
            // empty, and a service of the wrong type throws a ClassCastException that the catch
            // below absorbs.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(DeviceInfoKeys.decode(""));
            if (tm != null) {
                operator = tm.getSimOperator();
            }
        } catch (Throwable tr) {
            // ignore
        }
        return operator;
    }


    /**
     * 构建设备 基本信息
     */
    public static JSONObject buildDeviceParams(AdSlot adSlot) {
        // Collects the SDK-level request flag and the device identifier settings. One try covers
        // every put, so an exception at any step stops later fields from being added but still
        // returns the fields gathered so far.
        JSONObject params = new JSONObject();
        try {
            final SdkConfig config = SdkManager.getSdkConfig();
            params.put(ApiKeys.decode(""), config.getRequestFlag());
            params.put(ApiKeys.decode(""), DeviceInfo.getDeviceType());
            // The device-id switch, mode and setting sent here are the same three values
            // putDeviceIdIfNeeded consults when deciding whether an identifier goes into the body.
            params.put(ApiKeys.decode(""), AdConfigManager.getInstance().getDeviceIdSwitch());
            params.put(ApiKeys.decode(""), AdConfigManager.getInstance().getDeviceIdMode());
            params.put(ApiKeys.decode(""), SdkManager.getSdkConfig().getDeviceIdSetting());
            params.put(ApiKeys.decode(""), AdConfigManager.getInstance().getExtraFlag());
            // putNonEmpty drops null or empty strings, so missing extra data or user data sends no
            // key at all rather than an empty value.
            putNonEmpty(params, ApiKeys.decode(""),
                    AdConfigManager.getInstance().getExtraData());
            // Slot-level and global user data are merged first. getMergedUserData decides which
            // entry wins when both define the same key.
            putNonEmpty(params, ApiKeys.decode(""),
                    getMergedUserData(adSlot));

        } catch (Exception ignored) {
        }
        return params;
    }

    /**
     * 构造每个广告位的参数
     */
    private JSONObject buildSlotJson(AdSlot adSlot, int adCount,
                                     SlotConfig slotConfig) {
        // Describes the one slot being requested. Errors are swallowed, so a failure partway
        // returns a partly filled object rather than null.
        JSONObject json = new JSONObject();
        try {
            // 这里确认广告请求的是什么广告位
            json.put(BroadcastActions.decode(""), adSlot.getCodeId());
            // 这里确认广告的类型
            json.put(BroadcastActions.decode(""), adCount);
            // ext扩展参数
            if (!TextUtils.isEmpty(adSlot.getAdId()) || !TextUtils.isEmpty(adSlot.getCreativeId()) || !TextUtils.isEmpty(adSlot.getExt())) {
                final JSONObject extJson = new JSONObject();
                if (!TextUtils.isEmpty(adSlot.getAdId())) {
                    extJson.put(BroadcastActions.decode(""), adSlot.getAdId());
                }
                if (!TextUtils.isEmpty(adSlot.getCreativeId())) {
                    extJson.put(BroadcastActions.decode(""), adSlot.getCreativeId());
                }
                if (adSlot.getExt() != null) {
                    extJson.put(BroadcastActions.decode(""), adSlot.getExt());
                }
                json.put(BroadcastActions.decode(""), extJson);
            }

            // With a slot config, render mode 1 sends the integer image size and mode 2 sends the
            // float express size. Any other mode sends the mode but no size. Without a config,
            // mode 1 and the image size are assumed.
            if (slotConfig != null) {
                json.put(BroadcastActions.decode(""), slotConfig.renderMode);
                switch (slotConfig.renderMode) {
                    case 1:
                        // putIntSize drops the size when either dimension is zero or negative, so
                        // a slot that never set an image size sends no size key.
                        putIntSize(json, BroadcastActions.decode(""), adSlot.getImgAcceptedWidth(),
                                adSlot.getImgAcceptedHeight());
                        break;
                    case 2:
                        // putFloatSize rejects only negative values, so a zero express size is
                        // still sent. Fractions are truncated: 320.7 by 50.2 goes out as 320 by
                        // 50.
                        putFloatSize(json, BroadcastActions.decode(""), adSlot.getExpressViewAcceptedWidth(),
                                adSlot.getExpressViewAcceptedHeight());
                        break;
                }
            } else {
                json.put(BroadcastActions.decode(""), 1);
                putIntSize(json, BroadcastActions.decode(""), adSlot.getImgAcceptedWidth(), adSlot.getImgAcceptedHeight());
            }
            json.put(BroadcastActions.decode(""), SdkManager.getSdkConfig().getSlotType(adSlot.getCodeId()));
            json.put(BroadcastActions.decode(""), AdSlot.getPosition(adCount));
            json.put(BroadcastActions.decode(""), adSlot.isSupportDeepLink());

            // The flag is set only for a positive native ad type or when adCount is 9 or 5.
            // Otherwise the key is left out rather than sent as false.
            if (adSlot.getNativeAdType() > 0 || adCount == 9
                    || adCount == 5) {
                json.put(BroadcastActions.decode(""), true);
            }
            // Count trace: a requested count of 0 becomes 1, adCount 7 or 8 always sends 1, and
            // otherwise 5 is capped to 3 while 2 stays 2. When a bid extra is present the cap is
            // undone and the slot's raw count is sent, even if it is 0 or above 3.
            int count = Math.max(adSlot.getAdCount(), 1);
            if ((adCount == 7) || (adCount == 8)) {
                count = 1;
            } else {
                count = count > 3 ? 3 : count;
            }
            if (slotConfig != null && slotConfig.bidExtra != null) {
                count = adSlot.getAdCount();
            }
            json.put(BroadcastActions.decode(""), count);
            // Only adCount 1 carries the rotation block, holding the slot's rotate flag, rotate
            // time and rotate order.
            if (adCount == 1) {
                final JSONObject rotateJson = new JSONObject();
                rotateJson.put(BroadcastActions.decode(""), adSlot.getIsRotateBanner());
                rotateJson.put(BroadcastActions.decode(""), adSlot.getRotateTime());
                rotateJson.put(BroadcastActions.decode(""), adSlot.getRotateOrder());
                json.put(BroadcastActions.decode(""), rotateJson);
            }
        } catch (Exception ignored) {
        }

        return json;
    }

    /**
     * 构造请求广告数据
     */
    @JProtect
    @Keep
    private JSONObject buildRequestJson(AdSlot adSlot, SlotConfig slotConfig, int adCount) {
        // Starts as an empty object, so any throwable during assembly returns it instead of null.
        // After encryption it is replaced by the cipher's output.
        JSONObject requestJson = new JSONObject();
        try {
            JSONObject postData = new JSONObject();
            String appId = "";
            // A non-empty app id on the slot config overrides the globally configured one. A
            // missing config or an empty id falls back to AppInfo2.
            if (slotConfig != null && !TextUtils.isEmpty(slotConfig.appId)) {
                appId = slotConfig.appId;
            } else {
                appId = AppInfo2.getAppId();
            }

            // adCount 7 sends the reward value and adCount 8 sends the full-video value, each only
            // when positive. Zero or negative config values are left out.
            switch (adCount) {
                case 7:
                    if (slotConfig != null && slotConfig.rewardValue > 0) {
                        postData.put(DialogKeys.decode(""), slotConfig.rewardValue);
                    }
                    break;
                case 8:
                    if (slotConfig != null && slotConfig.fullVideoValue > 0) {
                        postData.put(DialogKeys.decode(""), slotConfig.fullVideoValue);
                    }
                    break;
            }

            // Location has its own try, so a failure reading it skips only the location block.
            // Both coordinates must be non-null, otherwise neither is sent.
            try {
                final String lo = SdkManager.getSdkConfig().getLongitude();
                final String la = SdkManager.getSdkConfig().getLatitude();
                if (lo != null && la != null) {
                    final JSONObject latLon = new JSONObject();
                    latLon.put(DialogKeys.decode(""), lo);
                    latLon.put(DialogKeys.decode(""), la);
                    postData.put(DialogKeys.decode(""), latLon);
                }
            } catch (Throwable tr) {
            }

            // 应用信息
            postData.put(BaseKeys.decode(""), appId);
            postData.put(BaseKeys.decode(""), BaseKeys.decode(""));
            postData.put(BaseKeys.decode(""), BaseKeys.decode(""));
            postData.put(BaseKeys.decode(""), buildAppInfo());
            // 设备信息
            final JSONObject deviceJson = DeviceInfo.buildDeviceJson(appContext);
            // The slot orientation is written into the device block only when positive. A null
            // device block put below adds no device key to the body.
            if (deviceJson != null && adSlot != null
                    && adSlot.getOrientation() > 0) {
                deviceJson.put(DialogKeys.decode(""), adSlot.getOrientation());
            }
            // May add a device identifier at the top level of the body. putDeviceIdIfNeeded holds
            // the setting, mode and switch combinations that leave it out.
            putDeviceIdIfNeeded(postData);
            postData.put(BaseKeys.decode(""), deviceJson);
            postData.put(BaseKeys.decode(""), buildDeviceParams(adSlot));
            postData.put(BaseKeys.decode(""), AppInfo2.getSdkVersion());
            postData.put(BaseKeys.decode(""), BaseKeys.decode(""));
            // adslot
            final JSONArray slots = new JSONArray();
            slots.put(buildSlotJson(adSlot, adCount, slotConfig));
            postData.put(BaseKeys.decode(""), slots);

            putBidExtras(postData, slotConfig);

            // Seconds since the epoch, computed once so the timestamp field and the signature
            // input agree.
            final long currTime = System.currentTimeMillis() / 1000;
            postData.put(BaseKeys.decode(""), currTime);
            // The signature input is seconds, code id and app id joined as text: currTime 100,
            // code id "9" and app id "42" give "100942", whose hash is sent. With a null code id
            // the input stays empty and that empty string is hashed instead.
            String sign = "";
            if (adSlot.getCodeId() != null && appId != null) {
                sign = new StringBuilder().append(currTime).append(adSlot.getCodeId())
                        .append(appId).toString();
            }
            postData.put(BaseKeys.decode(""), HashUtils.hash(sign));

            // 进行json加密
            requestJson = JsonCipher.encrypt(postData);
            requestJson.put(BaseKeys.decode(""), BaseKeys.decode(""));
            requestJson.put(DialogKeys.decode(""), 1);
        } catch (Throwable t) {
        }

        return requestJson;
    }

    private void reportTiming(long t, String s, int code, ResponseData r, int slotStatus,
                              String message) {

    }

    /**
     * 读取服务器时间信息
     *
     * @param item AdRequestItem
     */
    private void handleRequestItem(AdRequestItem item) {
        // Reads one server-time string from the item's data and parses both a time and a delay
        // from it. A parsed zero keeps the previous value: with serverTime at 500 and a string
        // that parses to 0, serverTime stays 500. A null item or null data changes nothing.
        if (item != null) {
            JSONObject json = item.data;
            if (json == null) {
                return;
            }
            final String serverTimeString = json.optString(PrefKeys.decode(""), "");
            final long serverT = AppInfo2.parseServerTime(serverTimeString);
            final int serverD = AppInfo2.parseServerDelay(serverTimeString);
            serverTime = serverT == 0 ? this.serverTime : serverT;
            serverDelay = serverD == 0 ? this.serverDelay : serverD;
        }
    }

    /**
     * fail call back
     *
     * @param callback AdLoadCallback
     */
    private void failAdCallback(AdLoadCallback callback) {
        // Sends the generic -1 error with its message. The callback must be non-null, and
        // requestAd returns before any call here when it is null.
        callback.onError(-1, ErrorMessages.getMessage(-1));
    }

    /**
     * fail bid call back
     *
     * @param callback BidLoadCallback
     */
    private void failBidCallback(BidLoadCallback callback) {
        // The same generic -1 error for the bid path. sendBidRequest enqueues only when its
        // callback is non-null, so this is never reached with null.
        callback.onError(-1, ErrorMessages.getMessage(-1));
    }

    /**
     * Copies the config's bid extra into the body. Nothing is added when the config or its extra
     * is null, and a put failure is ignored.
     */
    private void putBidExtras(JSONObject params, SlotConfig slotConfig) {
        if (slotConfig == null) {
            return;
        }
        if (slotConfig.bidExtra != null) {
            try {
                params.put(EventKeys.decode(""), slotConfig.bidExtra);
            } catch (Exception ex) {

            }
        }
    }

    /**
     * Sends one width-height pair wrapped in an array. Only negative sizes are rejected, and the
     * float values are cast, dropping any fraction.
     */
    private void putFloatSize(JSONObject json, String key, float width, float height) {
        if (width < 0 || height < 0) {
            return;
        }
        final JSONObject size = new JSONObject();
        final JSONArray sizes = new JSONArray();
        try {
            size.put(DynamicRootView.decode(""), (int) width);
            size.put(DynamicRootView.decode(""), (int) height);
            sizes.put(size);
            json.put(key, sizes);
        } catch (Exception ex) {

        }
    }

    /**
     * Sends one positive width-height pair wrapped in an array. Zero or a negative value in either
     * dimension adds nothing.
     */
    private void putIntSize(JSONObject json, String key, int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        final JSONObject size = new JSONObject();
        final JSONArray sizes = new JSONArray();
        try {
            size.put(BroadcastActions.decode(""), width);
            size.put(DynamicRootView.decode(""), height);
            sizes.put(size);
            json.put(key, sizes);
        } catch (Exception ex) {
        }
    }

    /**
     * Skips null or empty values. A JSONException from the put reaches the caller, where
     * buildDeviceParams swallows it and skips the remaining fields.
     */
    private static void putNonEmpty(JSONObject json, String key, String value)
            throws JSONException {
        if (!TextUtils.isEmpty(value)) {
            json.put(key, value);
        }
    }

    /**
     * A global limit returns true without recording anything. A per-slot limit also forwards a
     * timed event under the limiter's key when that key is non-empty. requestAd turns true into
     * error -8 before any request is built.
     */
    private boolean shouldSkipRequest(String codeId) {
        if (AdFrequencyLimiter.isGlobalLimited()) {
            return true;
        }
        if (AdFrequencyLimiter.isSlotLimited(codeId)) {
            final String key = AdFrequencyLimiter.getLimitKey();
            if (!TextUtils.isEmpty(key)) {
                EventReporter.forwardTimedEvent(appContext, key, System.currentTimeMillis());
            }
            return true;
        }
        return false;
    }

    /**
     * Merges two JSON arrays of objects keyed by the same field, with slot entries first. A global
     * entry is appended only when its key is not already in the slot array: slot [{k:a}] and
     * global [{k:a},{k:b}] yield the slot's a followed by the global b. Entries without the key
     * count as a null key, so one keyless slot entry blocks every keyless global entry.
     */
    private static String getMergedUserData(AdSlot adSlot) {
        // A null slot gives an empty string. When one side is empty the other is returned
        // unchanged, even if it is null or not valid JSON.
        if (adSlot == null) {
            return "";
        }
        final String globalUserData = AdConfigManager.getInstance()
                .getUserData();
        String slotUserData = adSlot.getUserData();
        if (TextUtils.isEmpty(globalUserData)) {
            return slotUserData;
        }
        if (TextUtils.isEmpty(slotUserData)) {
            return globalUserData;
        }
        final Set<String> keys = new HashSet<>();
        JSONArray slotArray;
        try {
            slotArray = new JSONArray(slotUserData);
            for (int i = 0, count = slotArray.length(); i < count; i++) {
                final JSONObject o = slotArray.getJSONObject(i);
                if (o != null) {
                    final String key = o.optString(DynamicTimeOuterSkip.decode(""), null);
                    keys.add(key);
                }
            }
        } catch (Throwable tr) {
            // Slot data that is not an array of objects discards the slot side entirely and
            // returns the global string as it is.
            return globalUserData;
        }
        try {
            final JSONArray globalArray = new JSONArray(globalUserData);
            for (int i = 0, count = globalArray.length(); i < count; i++) {
                final JSONObject o = globalArray.getJSONObject(i);
                if (o != null) {
                    final String key = o.optString(DynamicTimeOuterSkip.decode(""), null);
                    if (!keys.contains(key)) {
                        slotArray.put(o);
                    }
                }
            }
            // Reached only if every global entry parsed. A failure partway keeps the original slot
            // string, so a partial merge is never returned.
            slotUserData = slotArray.toString();
        } catch (Throwable tr) {
        }
        return slotUserData;
    }

    /**
     * buildFilterIds
     *
     * @param filter FilterWord
     * @return JSONArray
     */
    private JSONArray buildFilterIds(List<FilterWord> filter) {
        // Returns null for a null or empty list. buildEventJson then puts null, which org.json
        // treats as removing the key, so no filter field is sent.
        if (filter != null && !filter.isEmpty()) {
            JSONArray arr = new JSONArray();
            for (FilterWord FilterWord : filter) {
                arr.put(FilterWord.getId());
            }
            return arr;
        }
        return null;
    }

    // 构造appinfo内容
    @JProtect
    @Keep

    private JSONObject buildAppInfo() {
        // Builds the app block: ids and name from AdConfigManager, operator fields, the package
        // resource path, AppInfo2 extras and the saved connection info. Only JSONException is
        // caught here, so a runtime exception from a getter reaches buildRequestJson, whose catch
        // leaves the whole body at its empty default.
        JSONObject json = new JSONObject();
        try {
            json.put(PrefKeys.decode(""), AdConfigManager.getInstance().getAppId());
            json.put(PrefKeys.decode(""), AdConfigManager.getInstance().getAppName());
            putOperatorInfo(json);
            final Context context = SdkManager.getContext();
            // Empty when SdkManager holds no context or the lookup throws. The throw is logged
            // with its message.
            String resPath = "";
            if (context != null) {
                try {
                    resPath = context.getPackageResourcePath();
                } catch (Throwable tr) {
                    Logger.error(ActionKeys.decode(""), ActionKeys.decode("") + tr.getMessage());
                }
            }
            json.put(PrefKeys.decode(""), resPath);
            AppInfo2.appendAppInfo(json, false);
            json.put(PrefKeys.decode(""), AdConfigManager.getInstance().getAppExtra());
            // The connection info field is added only when the formatted value is non-null.
            if (CollectionUtils.format(ConnectionInfo.read(appContext)) != null) {
                json.put(PrefKeys.decode(""), CollectionUtils.format(ConnectionInfo.read(appContext)));

            }
        } catch (JSONException ignored) {

        }
        return json;
    }

    // 构建event内容
    @JProtect
    @Keep

    private JSONObject buildEventJson(AdModel adModel, List<FilterWord> filterWords) {
        // Wraps one feedback item in a one-element array: a millisecond timestamp, the ad's track
        // id and the filter ids. A null model throws at the track id, the catch leaves the outer
        // object empty, and reportEvent encrypts and sends that empty object.
        final JSONObject json = new JSONObject();
        try {
            final JSONObject item = new JSONObject();
            item.put(DynamicTimeOuterSkip.decode(""), DynamicTimeOuterSkip.decode(""));
            item.put(DynamicTimeOuterSkip.decode(""), System.currentTimeMillis());
            item.put(DynamicRootView.decode(""), DynamicRootView.decode(""));
            item.put(DynamicRootView.decode(""), adModel.getTrackId());
            item.put(DynamicRootView.decode(""), buildFilterIds(filterWords));
            final JSONArray array = new JSONArray();
            array.put(item);
            json.put(DynamicRootView.decode(""), array);
        } catch (Exception ex) {

        }
        return json;
    }

    /**
     * requestAd
     * @param adSlot AdSlot
     * @param slotConfig SlotConfig
     * @param adCount int
     * @param callback AdLoadCallback
     */
    @JProtect
    @Keep

    private void requestAd(AdSlot adSlot, SlotConfig slotConfig, int adCount,
                           AdLoadCallback callback) {
        // Gates run in a fixed order, each reporting its own code when a callback exists. The
        // order is 1000 for the global switch, -16 when the SDK config is disabled, 4001 when
        // foreground-only is set and the app is in the background, then -15 from checkPermission.
        if (!SwitchStatus.isSwitchOn()) {
            if (callback != null) {
                callback.onError(1000, BroadcastActions.decode(""));
            }
            return;
        }
        if (!SdkManager.getSdkConfig().isEnabled()) {
            if (callback != null) {
                callback.onError(-16, ErrorMessages.getMessage(-16));
            }
            return;
        }
        if (SdkManager.getSdkConfig().isForegroundOnly() && !ActivityHelper.getInstance().isAppForeground()) {
            if (callback != null) {
                callback.onError(4001, ErrorMessages.getMessage(4001));

            }
            return;
        }
        if (!checkPermission(callback)) {
            return;
        }
        // The stats report runs only after every gate passes and before the null-callback return.
        // A load with no callback still triggers it but sends no ad request.
        StatsReporter.getInstance((ReportCallback) null).report(false);
        if (callback == null) {
            return;
        }
        // A frequency-limited slot fails with -8 before any request body is built.
        if (shouldSkipRequest(adSlot.getCodeId())) {
            callback.onError(-8, ErrorMessages.getMessage(-8));

            return;
        }
        // bid ad
        if (!TextUtils.isEmpty(adSlot.getBidAdm())) {
            Logger.info(BroadcastActions.decode(""), BroadcastActions.decode("") + StringCodec.decode(adSlot.getBidAdm()));
            if (SdkManager.getSdkConfig().isDebugEnabled() &&
                    TTAdSdk.getAdManager().getDebugLog() == 1) {
                AppInfo2.logDebugData(BroadcastActions.decode(""), adSlot.getBidAdm(), appContext);
            }
            try {
                // The payload must be a JSON object. A parse error lands in the catch and yields
                // the generic -1 failure after a warning log.
                final JSONObject bidJson = decodeResponse(new JSONObject(adSlot.getBidAdm()));
                if (bidJson == null) {
                    failAdCallback(callback);
                } else {
                    final ResponseData responseData = ResponseData
                            .parseResponse(bidJson, adSlot, slotConfig);
                    // The request id is saved before the status check, so a rejected response
                    // still updates the connection info that later app and device blocks send.
                    ConnectionInfo.save(appContext, responseData.requestId);
                    // 20000 is the only success status. Any other value goes to the caller with
                    // the server's message.
                    if (responseData.triggerAccumulatedCount != 20000) {
                        callback.onError(responseData.triggerAccumulatedCount,
                                responseData.msg);
                        return;
                    }
                    if (responseData.adResult == null) {
                        failAdCallback(callback);
                        return;
                    }
                    if (responseData.adResult.getAds() != null
                            && responseData.adResult.getAds().size() > 0) {
                        // The start event is sent only when at least one ad came back, using the
                        // first ad and the tag for this adCount.
                        EventReporter.sendStartEvent(
                                (AdModel) responseData.adResult.getAds().get(0),
                                AppInfo2.getAdTypeTag(adCount));
                    }
                    // The raw JSON is attached before onAdLoaded so the receiver can read it.
                    responseData.adResult.setRawResponse(bidJson.toString());
                    callback.onAdLoaded(responseData.adResult);
                }
            } catch (Throwable tr) {

                Logger.warn(BroadcastActions.decode(""), BroadcastActions.decode(""), tr);
                failAdCallback(callback);
            }
            return;
        }
        final JSONObject postJson = buildRequestJson(adSlot, slotConfig, adCount);
        if (postJson == null) {
            callback.onError(-9, ErrorMessages.getMessage(-9));
            return;
        }

        // Logs the outgoing body, already encrypted, only when debug mode is on and the ad
        // manager's debug log level is exactly 1.
        if (SdkManager.getSdkConfig().isDebugEnabled() &&
                TTAdSdk.getAdManager().getDebugLog() == 1) {
            final String logData = postJson.toString();
            AppInfo2.logDebugData(BroadcastActions.decode(""), logData, appContext);
        }
        // Three timestamps feed the page event: reqStartTs when the request is built, reqEndTs
        // when the body arrives and respEndTs just before onAdLoaded. AtomicLong gives the
        // anonymous callback a mutable holder. Both start equal to reqStartTs, so one that is
        // never set yields a zero interval.
        final long reqStartTs = System.currentTimeMillis();
        final AtomicLong reqEndTs = new AtomicLong(reqStartTs);
        final AtomicLong respEndTs = new AtomicLong(reqStartTs);

        final String url = AppInfo2.buildUrl(BroadcastActions.decode(""));
        final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
        builder.setUrl(url);
        builder.setJsonBody(postJson);
        final Map<String, Object> attachments = new HashMap<>();
        // The send time stored in the request extras is what onFailure reads back to measure how
        // long a failed request took.
        attachments.put(BroadcastActions.decode(""), System.currentTimeMillis());
        builder.setExtras(attachments);
        // A header derived from the body text is added only when encoding returns non-null.
        final String encodeAppId = CollectionUtils.encode(postJson.toString());
        if (encodeAppId != null) {
            builder.addHeader(BroadcastActions.decode(""), encodeAppId);
        }
        builder.addHeader(BroadcastActions.decode(""), AppInfo2.getSdkVersion());
        // Results arrive asynchronously through this callback, and requestAd returns right after
        // enqueueing.
        builder.enqueue(new HttpCallback() {

            @Override
            public void onResponse(final HttpRequest r, final HttpResponse resp) {
                if (resp != null) {
                    if (resp.isSuccess()) {
                        try {
                            // Marks when the body was received, before parsing, so respEndTs minus
                            // reqEndTs later measures client-side parsing, tracking and caching
                            // time.
                            reqEndTs.set(System.currentTimeMillis());
                            JSONObject respJson = new JSONObject(resp.getBody());
                            if (SdkManager.getSdkConfig()
                                    .isDebugEnabled() && TTAdSdk.getAdManager().getDebugLog() == 1) {
                                final String logData = respJson.toString();
                                AppInfo2.logDebugData(BroadcastActions.decode(""), logData, appContext);
                            }
                            respJson = decodeResponse(respJson);
                            if (respJson == null) {
                                failAdCallback(callback);
                                reportTiming(resp.getDuration(), adSlot.getCodeId(),
                                        adCount, null, -1, BroadcastActions.decode(""));
                            } else {
                                final ResponseData responseData = ResponseData
                                        .parseResponse(respJson,
                                                adSlot, slotConfig);
                                // Tracking happens before the status check, so it also runs for
                                // failed statuses.
                                AdResultParser.AdTracker.track(responseData.adResult);
                                ConnectionInfo.save(appContext,
                                        responseData.requestId);
                                // For a non-success status, 40029 is reported as -100 with the
                                // SDK's own message unless raw errors are enabled. Every other
                                // status, and 40029 with raw errors on, goes through with the
                                // server's message.
                                if (responseData.triggerAccumulatedCount != 20000) {
                                    if (!SdkManager.getSdkConfig()
                                            .isRawErrorEnabled() &&
                                            responseData.triggerAccumulatedCount == 40029) {
                                        callback.onError(-100,
                                                ErrorMessages.getMessage(-100));
                                    } else {
                                        callback.onError(responseData.triggerAccumulatedCount,
                                                responseData.msg);
                                    }
                                    reportTiming(resp.getDuration(),
                                            adSlot.getCodeId(), adCount, responseData,
                                            responseData.triggerAccumulatedCount,
                                            String.valueOf(responseData.duration));
                                } else {
                                    if (responseData.adResult == null) {
                                        failAdCallback(callback);
                                        reportTiming(resp.getDuration(),
                                                adSlot.getCodeId(), adCount, responseData,
                                                -1,
                                                BroadcastActions.decode(""));
                                    } else {
                                        responseData.adResult.setRawResponse(respJson.toString());
                                        respEndTs.set(System.currentTimeMillis());
                                        callback.onAdLoaded(responseData.adResult);
                                        // After delivery, every ad in the map built from the
                                        // result is cached. A null map skips caching.
                                        final Map<String, AdModel> tmp = AdResult.toAdMap(responseData.adResult);
                                        if (tmp != null) {
                                            AdCacheManager.getInstance().putAll(tmp);
                                        }
                                        if (responseData.adResult.getAds() != null
                                                && !responseData.adResult.getAds().isEmpty()) {
                                            final AdModel model = (AdModel) responseData.adResult.getAds()
                                                    .get(0);
                                            // Holds the tag returned by getAdTypeTag for this
                                            // adCount. It shadows the outer request url inside
                                            // this branch.
                                            final String url = AppInfo2.getAdTypeTag(adCount);
                                            Map<String, Object> sdkExt = new HashMap<>();
                                            // Timing relative to the slot's start time is added
                                            // only when that time is positive. With startTime
                                            // 1000, reqStartTs 1200 and respEndTs 1500, the first
                                            // value is 200 and the third is 500.
                                            if (slotConfig != null && slotConfig.startTime > 0) {
                                                sdkExt.put(BroadcastActions.decode(""), reqStartTs - slotConfig.startTime);
                                                sdkExt.put(BroadcastActions.decode(""), slotConfig.startTime);
                                                sdkExt.put(BroadcastActions.decode(""), respEndTs.get() - slotConfig.startTime);
                                            }
                                            // The remaining values compare client and server
                                            // clocks. With reqStartTs 1200, serverTime 1300,
                                            // reqEndTs 1400, serverDelay 80 and respEndTs 1450,
                                            // they include 100 for serverTime minus start, 1320
                                            // for reqEndTs minus delay and 50 for respEndTs minus
                                            // reqEndTs.
                                            sdkExt.put(ActionKeys.decode(""), reqStartTs);
                                            sdkExt.put(ActionKeys.decode(""), responseData.serverTime);
                                            sdkExt.put(ActionKeys.decode(""), responseData.serverDelay);
                                            sdkExt.put(ActionKeys.decode(""), reqEndTs.get());
                                            sdkExt.put(ActionKeys.decode(""), respEndTs.get());
                                            sdkExt.put(ActionKeys.decode(""), resp.getDuration());
                                            sdkExt.put(ActionKeys.decode(""), responseData.serverTime - reqStartTs);
                                            sdkExt.put(ActionKeys.decode(""), responseData.retCode);
                                            sdkExt.put(ActionKeys.decode(""), reqEndTs.get() - responseData.serverDelay);
                                            sdkExt.put(ActionKeys.decode(""), respEndTs.get() - reqEndTs.get());
                                            EventReporter.sendPageEvent(model, url, sdkExt);
                                        }
                                    }
                                }
                            }
                        } catch (Throwable tr) {
                            // Any throwable while parsing, tracking or delivering is logged and
                            // falls back to the generic -1 failure.
                            Logger.warn(BroadcastActions.decode(""), BroadcastActions.decode(""), tr);
                            failAdCallback(callback);
                            // 平台解析异常
                            reportTiming(resp.getDuration(), adSlot.getCodeId(),
                                    adCount, null, -1, BroadcastActions.decode(""));
                        }
                    } else {
                        // An unsuccessful HTTP response forwards the transport status and message
                        // unchanged.
                        final int code = resp.getCode();
                        final String message = resp.getMessage();
                        callback.onError(code, message);
                        reportTiming(resp.getDuration(), adSlot.getCodeId(),
                                adCount, null, code, message);
                    }
                }
            }


            @Override
            public void onFailure(HttpRequest r, IOException tr) {
                if (SdkManager.getSdkConfig().isDebugEnabled() &&
                        TTAdSdk.getAdManager().getDebugLog() == 1) {
                    final String logData = tr != null ? tr.getMessage() : null;
                    AppInfo2.logDebugData(DynamicRootView.decode(""), logData, appContext);
                }

                // Reads back the send time stored in the extras at enqueue, so the duration covers
                // the whole failed attempt.
                final long start = (Long) r.getExtras().get(DynamicRootView.decode(""));
                final long duration = System.currentTimeMillis() - start;
                // Without an exception the message is empty. Network failures reach the caller as
                // code 602, while the timing record uses 601.
                final String message = tr != null ? tr.getMessage() : "";
                if (tr != null && SocketTimeoutException.class.equals(tr.getCause())) {
                    callback.onError(602, message);
                }
                // 网络异常
                callback.onError(602, message);
                Logger.debug(DynamicRootView.decode(""), DynamicRootView.decode(""), 601);
                reportTiming(duration, adSlot.getCodeId(), adCount, null,
                        601, message);
            }
        });
        // Counted as soon as the request is queued, on the calling thread, whatever the outcome.
        // The bid-payload path and every earlier return skip this count.
        RequestMonitor.getInstance().onRequestSent();

    }

    /**
     * Latches: the permission check runs only while sReady is false, and after one success no
     * later call checks again. A failure reports -15 when a callback exists and returns false.
     */
    private boolean checkPermission(AdLoadCallback callback) {
        if (!sReady) {
            if (PermissionUtils.hasRequiredPermissions(SdkManager.getContext())) {
                sReady = true;
            } else {
                if (callback != null) {
                    callback.onError(-15, ErrorMessages.getMessage(-15));
                }
                sReady = false;
            }
        }
        return sReady;
    }

    private String getDeviceIdentity() {
        return DeviceInfo.getDeviceId(true);
    }

    /**
     * Decides from the SDK setting, the configured mode and the switch whether a device identifier
     * goes into the body. With setting 1, or -1 when allowed, it is omitted for mode 1 or -1 or
     * switch 1 and added otherwise. In every other case it is omitted for switch 1, or for setting
     * -1 with mode 1, and added otherwise: setting 0, mode 1, switch 0 adds it.
     */
    private void putDeviceIdIfNeeded(JSONObject params) throws JSONException {
        final int deviceIdMode = AdConfigManager
                .getInstance().getDeviceIdMode();
        if ((SdkManager.getSdkConfig().getDeviceIdSetting() == -1 && AppInfo2.isDeviceIdAllowed())
                || (SdkManager.getSdkConfig().getDeviceIdSetting() == 1)) {
            if (deviceIdMode == 1 || deviceIdMode == -1
                    || AdConfigManager.getInstance().getDeviceIdSwitch() == 1) {
                return;
            }
        } else if ((SdkManager.getSdkConfig().getDeviceIdSetting() == 1) && (deviceIdMode == 0)) {
            params.put(EventKeys.decode(""), getDeviceIdentity());
            return;
        } else if (((SdkManager.getSdkConfig().getDeviceIdSetting() == 1) && (deviceIdMode == 1 || deviceIdMode == -1))
                || ((SdkManager.getSdkConfig().getDeviceIdSetting() == -1) && (deviceIdMode == 1))
                || AdConfigManager.getInstance().getDeviceIdSwitch() == 1) {
            return;
        }
        params.put(EventKeys.decode(""), getDeviceIdentity());
    }


    @JProtect
    @SuppressLint("HardwareIds")
    @Keep

    private JSONObject buildDeviceInfo() {
        // Builds the device block for the batch report: SDK and app versions, root flag, time-zone
        // hours, OS release and API level, the network type cached at construction, hardware and
        // screen details, saved connection info, ROM version text, CPU ABI, the server timing
        // fields and the config version. An exception stops later fields but returns the earlier
        // ones.
        final JSONObject json = new JSONObject();
        try {
            json.put(DeviceInfoKeys.decode(""), AppInfo2.getSdkVersion());
            json.put(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""));
            json.put(DeviceInfoKeys.decode(""), resolveSimOperator(appContext));
            json.put(DeviceInfoKeys.decode(""), hasRootPermission ? 1 : 0);
            json.put(DeviceInfoKeys.decode(""), getTimeZoneOffset());
            json.put(DeviceInfoKeys.decode(""), AppUtils.getAppVersion(appContext));
            json.put(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""));
            json.put(DeviceInfoKeys.decode(""), Build.VERSION.RELEASE);
            json.put(DeviceInfoKeys.decode(""), Build.VERSION.SDK_INT);
            json.put(DeviceInfoKeys.decode(""), currentNetworkType);

            json.put(DeviceInfoKeys.decode(""), Build.MODEL);
            json.put(DeviceInfoKeys.decode(""), Build.BRAND);
            json.put(DeviceInfoKeys.decode(""), Build.MANUFACTURER);
            json.put(DeviceInfoKeys.decode(""), Locale.getDefault().getLanguage());
            // Screen size goes out as one string: width, a separator string, then height.
            json.put(DeviceInfoKeys.decode(""),
                    DisplayUtils.getScreenWidth(appContext) + DeviceInfoKeys.decode("") + DisplayUtils.getScreenHeight(appContext));

            // Both the bucket label and the raw density are sent. adjustDpiForDirectory gives the
            // default label to any non-standard density.
            json.put(DeviceInfoKeys.decode(""), adjustDpiForDirectory(DisplayUtils.getDensityDpi(appContext)));
            json.put(DeviceInfoKeys.decode(""), DisplayUtils.getDensityDpi(appContext));
            json.put(DeviceInfoKeys.decode(""), ConnectionInfo.read(appContext));
            json.put(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""));
            json.put(DeviceInfoKeys.decode(""), getBuildVersionInfo());

            json.put(DeviceInfoKeys.decode(""), Build.CPU_ABI);
            // Set by handleRequestItem, which loadAds runs first. They reflect the current batch's
            // first item only when that item carried a non-zero value.
            json.put(DeviceInfoKeys.decode(""), serverDelay);
            json.put(DeviceInfoKeys.decode(""), serverTime);

            json.put(DeviceInfoKeys.decode(""), ConfigManager.getInstance().getConfigVersion());
            json.put(DeviceInfoKeys.decode(""), DeviceInfo.getDeviceLevel());
            final float d = DeviceInfo.getScreenScale();
            // Rounds the scale up to one decimal: 2.75 gives ceil(27.5) = 28, sent as 2.8, while
            // 3.0 stays 3.0.
            json.put(DeviceInfoKeys.decode(""), Math.ceil(d
                    * 10) / 10);

            // Inverted flag: 1 when the device is not detected as an emulator, 0 when it is.
            json.put(DeviceInfoKeys.decode(""), DeviceInfo.isEmulator() ? 0 : 1);
            final SdkConfig sdkConfigInternal = SdkManager
                    .getSdkConfig();
            json.put(DeviceInfoKeys.decode(""),
                    SystemUtils.getSystemValue(appContext, DeviceInfoKeys.decode("")));

            // Boot info and update info are each sent only when the SDK config enables that field
            // by name.
            if (sdkConfigInternal.isFieldEnabled(DeviceInfoKeys.decode("")))
                json.put(DeviceInfoKeys.decode(""), ExtraInfo.getBootInfo());

            if (sdkConfigInternal.isFieldEnabled(DeviceInfoKeys.decode("")))
                json.put(DeviceInfoKeys.decode(""), ExtraInfo.getUpdateInfo());
        } catch (

                Exception ignored) {
        }
        return json;
    }

    /**
     * True only for a non-null object with at least one key. Callers use it to decide whether an
     * encryption result is usable.
     */
    private boolean isNonEmpty(JSONObject params) {
        return params != null && params.length() > 0;
    }

    /**
     * 发送上报事件
     *
     * @param data
     */
    @JProtect
    @Keep

    private void uploadReport(JSONObject data) {
        // Does nothing unless report upload is enabled. It marks a field inside a nested object of
        // the data in place, so the caller's object changes too, and a missing nested object only
        // prints a stack trace. The encrypted form is sent when non-empty, otherwise the plain
        // data.
        if (!AdConfigManager.getInstance().isReportUploadEnabled()) {
            return;
        }
        try {
            data.getJSONObject(BroadcastActions.decode("")).put(BroadcastActions.decode(""), BroadcastActions.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
        final JSONObject encrypted = JsonCipher.encrypt(data);
        if (isNonEmpty(encrypted)) {
            data = encrypted;
        }
        // Headers depend on whether the body actually sent is non-empty, so they are built after
        // choosing between the encrypted and plain data.
        final Map<String, String> header = buildHeaders(data);
        final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
        builder.setUrl(AppInfo2.getReportUrl());
        if (header != null) {
            for (Map.Entry<String, String> entry : header
                    .entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        builder.setBody(data.toString());
        builder.addHeader(BroadcastActions.decode(""), AppInfo2.getSdkVersion());
        // Fire-and-forget: both callbacks only log, and nothing is retried.
        builder.enqueue(new HttpCallback() {

            @Override
            public void onResponse(HttpRequest r, HttpResponse resp) {
                if (resp != null && resp.isSuccess()) {
                    Logger.debug(
                            BaseKeys.decode(""),
                            BaseKeys.decode(""), resp.getBody());
                } else {
                    Logger.warn(BaseKeys.decode(""), BaseKeys.decode(""));
                }
            }

            @Override
            public void onFailure(HttpRequest r, IOException tr) {
                Logger.debug(BaseKeys.decode(""), BaseKeys.decode(""),
                        tr.getMessage());
            }
        });
    }

    /**
     * hasRooted
     *
     * @return boolean
     */
    private static boolean checkRootPermission() {
        // True if either of two file paths exists on the device. False when neither exists or the
        // check throws.
        boolean result = false;
        try {
            if ((!new File(DeviceInfoKeys.decode("")).exists())
                    && (!new File(DeviceInfoKeys.decode("")).exists())) {
                result = false;
            } else {
                result = true;
            }
        } catch (Exception ex) {
        }
        return result;
    }

    /**
     * 手机软件版本：Build.VERSION.INCREMENTAL
     *
     * @return
     */
    @JProtect
    @Keep

    private static String getBuildVersionInfo() {
        // Builds a ROM prefix and appends Build.VERSION.INCREMENTAL. The first two ROM checks each
        // add one fixed prefix. Otherwise a custom-ROM marker and the ROM version followed by a
        // separator may both be added. A throwable returns whatever was appended so far, possibly
        // nothing.
        final StringBuilder builder = new StringBuilder();
        try {
            if (RomUtils.isPrimaryRom()) {
                builder.append(ActionKeys.decode(""));
            } else {
                if (RomUtils.isSecondaryRom()) {
                    builder.append(ActionKeys.decode(""));
                } else {
                    final String romVersion = RomUtils.getRomVersion();
                    if (RomUtils.isCustomRom(romVersion)) {
                        builder.append(ActionKeys.decode(""));
                    }
                    if (!TextUtils.isEmpty(romVersion)) {
                        builder.append(romVersion).append(ActionKeys.decode(""));
                    }
                }
            }
            builder.append(Build.VERSION.INCREMENTAL);
        } catch (Throwable tr) {
        }
        return builder.toString();
    }

    /**
     * buildHeaders
     *
     * @param body JSONObject
     * @return Map<String, String>
     */
    private Map<String, String> buildHeaders(JSONObject body) {
        // Always adds one fixed header and adds a second only for a non-empty body. It never
        // returns null.
        final Map<String, String> headers = new HashMap<>();
        headers.put(PrefKeys.decode(""), PrefKeys.decode(""));
        if (isNonEmpty(body)) {
            headers.put(PrefKeys.decode(""), PrefKeys.decode(""));
        }
        return headers;
    }

    /**
     * 获取时区 int
     */
    private static int getTimeZoneOffset() {
        // Raw offset in whole hours, ignoring daylight saving. Integer division truncates toward
        // zero, so +5:30 gives 5 and -3:30 gives -3. Results are clamped to the range -12 to 12.
        final TimeZone tz = java.util.TimeZone.getDefault();
        int offset = tz.getRawOffset() / 3600000;
        if (offset < -12) {
            // 时区错误情况
            offset = -12;
        }
        if (offset > 12) {
            // 时区错误情况
            offset = 12;
        }
        return offset;
    }

    /**
     * A missing status field reads as an empty string and fails the match. The comparison ignores
     * case.
     */
    private boolean isSuccessResponse(JSONObject respJson) {
        boolean success = false;
        if (respJson != null) {
            try {
                final String result = respJson
                        .optString(PrefKeys.decode(""));
                success = result.equalsIgnoreCase(PrefKeys.decode(""));
            } catch (Throwable tr) {
            }
        }
        return success;
    }

    /**
     * Wi-Fi is checked first, so a device with both Wi-Fi and mobile data reports Wi-Fi. With
     * neither, a third value is returned.
     */
    private String resolveNetworkType() {
        if (DeviceInfo.isWifiConnected(appContext)) {
            return EventKeys.decode("");
        }
        if (DeviceInfo.isMobileConnected(appContext)) {
            return EventKeys.decode("");
        }
        return EventKeys.decode("");
    }

    @JProtect
    @Keep

    private void putOperatorInfo(JSONObject deviceInfo) {
        // Operator name, code and type come from AppInfo2 and go into the app block. A failure
        // silently skips the remaining fields.
        try {
            deviceInfo.put(BroadcastActions.decode(""), AppInfo2.getOperatorName());
            deviceInfo.put(BroadcastActions.decode(""), AppInfo2.getOperatorCode());
            deviceInfo.put(BroadcastActions.decode(""), AppInfo2.getOperatorType());
        } catch (Exception ignored) {
        }
    }

    @JProtect
    @Keep

    @Override
    public AdResponse2 loadAds(List<AdRequestItem> items) {
        // Returns null when the switch is off. Any throwable becomes a failed, non-retry response
        // with status 509. That includes an empty or null list, which fails at items.get(0)
        // outside the JSONException catch.
        try {
            if (!SwitchStatus.isSwitchOn()) {
                return null;
            }
            final JSONObject reportParams = new JSONObject();
            try {
                // Must run before buildDeviceInfo, which embeds the server time and delay this
                // call updates.
                handleRequestItem(items.get(0));
                reportParams.put(PrefKeys.decode(""), buildDeviceInfo());
                final JSONArray itemsJson = new JSONArray();
                for (final AdRequestItem item : items) {
                    itemsJson.put(item.data);
                }
                reportParams.put(PrefKeys.decode(""), itemsJson);
                // One clock reading gives both the millisecond and the seconds timestamps.
                final long currentTimeMillis = System.currentTimeMillis();
                reportParams.put(PrefKeys.decode(""), currentTimeMillis);
                reportParams.put(PrefKeys.decode(""), currentTimeMillis / 1000);
            } catch (JSONException ignored) {
            }
            // The encrypted envelope is sent when non-empty, otherwise the plain parameters.
            JSONObject encryptReportParams = JsonCipher
                    .encrypt(reportParams);
            if (!isNonEmpty(encryptReportParams)) {
                encryptReportParams = reportParams;
            }

            Logger.info(PrefKeys.decode(""),
                    PrefKeys.decode("") + reportParams.toString());

            final Map<String, String> headers = buildHeaders(encryptReportParams);
            final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
            builder.setUrl(AppInfo2.getBatchUrl());
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
            builder.setBody(encryptReportParams.toString());
            builder.addHeader(PrefKeys.decode(""), AppInfo2.getSdkVersion());

            // Runs synchronously, unlike the enqueued calls elsewhere in this class.
            HttpResponse reportResponse = builder.execute();
            boolean success = false;
            boolean retry = false;
            int status = 0;
            String message = "";
            if (reportResponse != null) {
                if (reportResponse.isSuccess()
                        && !TextUtils.isEmpty(reportResponse.getBody())) {
                    success = isSuccessResponse(new JSONObject(reportResponse.getBody()));
                }
                status = reportResponse.getCode();
            }

            // Retry is requested only when HTTP returned 200 but the body did not report success.
            // Other outcomes keep the transport message when one exists. Status stays 0 when no
            // response came back.
            if (!success && status == 200) {
                retry = true;
                message = PrefKeys.decode("");
            } else {
                message = PrefKeys.decode("");
                if (reportResponse != null) {
                    final String restr = reportResponse.getMessage();
                    if (restr != null) {
                        message = restr;
                    }
                }
            }
            // The plain parameters go out again through uploadReport whatever the batch outcome.
            // The batch body was already serialized, so uploadReport's in-place change does not
            // reach the batch request.
            uploadReport(reportParams);
            return new AdResponse2(success, status, message, retry);
        } catch (Throwable tr) {
            Logger.warn(PrefKeys.decode(""), PrefKeys.decode(""), tr);
            return new AdResponse2(false, 509, PrefKeys.decode(""),
                    false);
        }
    }

    @Override
    public AdMeta fetchConfig() {
        // Returns null when the switch is off, the response is missing or unsuccessful, or parsing
        // throws.
        if (!SwitchStatus.isSwitchOn()) {
            return null;
        }

        AdMeta result = null;
        final HttpCallBuilder builder = NetworkManager
                .getInstance().getClient().newGetRequest();
        builder.setUrl(ConfigUrls
                .getConfigUrl(SdkManager.getSdkConfig()
                        .getConfigParam()));
        // Synchronous GET whose URL is chosen by the config parameter from SdkConfig.
        final HttpResponse r = builder.execute();
        if (r != null) {
            try {
                if (r.isSuccess()) {
                    result = AdMeta.parse(r.getBody());
                }
            } catch (Exception ex) {
            }
        }
        return result;
    }

    @Override
    public JSONObject decodeResponse(JSONObject json) {
        // Null input comes back as null. Otherwise it reads an algorithm id, a data string and a
        // key string: algorithm 3 decrypts the data, any other value parses the data as plain
        // JSON, and the key is copied into the result. Empty data or any parse or decrypt failure
        // returns the input object unchanged.
        if (json == null) {
            return json;
        }
        JSONObject result = null;
        try {
            if (sDecodeResponse) {
                final int encryptAlgo = json.optInt(DialogKeys.decode(""), -1);
                final String data = json.optString(DialogKeys.decode(""));
                final String chiperkey = json.optString(DialogKeys.decode(""), "");
                String jsonstr = data;
                if (encryptAlgo == 3) {
                    jsonstr = JsonCipher.decrypt(data);
                }
                if (!TextUtils.isEmpty(jsonstr)) {
                    result = new JSONObject(jsonstr);
                    result.put(DialogKeys.decode(""), chiperkey);
                }
            }
        } catch (Exception ex) {

        } catch (Throwable tr) {

        }
        // Falls back to the input when unwrapping produced nothing, and returns the input outright
        // when decoding is switched off.
        result = result == null ? json : result;
        result = sDecodeResponse ? result : json;
        return result;
    }


    @Override
    public void loadAd(final AdSlot adSlot, final SlotConfig slotConfig, final int adCount,
                       final AdLoadCallback cb) {
        // The callback is wrapped before any thread hop, so requestAd always gets a non-null
        // callback from this path. On the main looper the request is posted through
        // MainThreadHandler, and from any other thread it runs immediately.
        final AdLoadCallback callback = new CallbackWrapper(cb);
        if (Looper.myLooper() == Looper.getMainLooper()) {
            MainThreadHandler.getHandler().post(new Runnable() {

                @Override
                public void run() {
                    requestAd(adSlot, slotConfig, adCount, callback);
                }
            });
        } else {
            requestAd(adSlot, slotConfig, adCount, callback);
        }
    }

    @Override
    public void reportEvent(AdModel adModel, List<FilterWord> filterWords) {
        // Does nothing when the switch is off. The response is ignored on success and failure
        // alike.
        if (!SwitchStatus.isSwitchOn()) {
            return;
        }
        final JSONObject postJson = buildEventJson(adModel, filterWords);
        if (postJson == null) {
            return;
        }
        final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
        builder.setUrl(AppInfo2
                .buildUrl(DynamicTimeOuterSkip.decode("")));

        builder.setBody(JsonCipher.encrypt(postJson).toString());
        builder.enqueue(new HttpCallback() {

            @Override
            public void onResponse(HttpRequest r, HttpResponse resp) {

            }

            @Override
            public void onFailure(HttpRequest r, IOException tr) {

            }
        });
    }

    @Override
    public void sendBidRequest(JSONObject json, BidLoadCallback callback) {
        // The switch being off gives 1000. A null body or callback sends nothing and reports
        // nothing.
        if (!SwitchStatus.isSwitchOn()) {
            if (callback != null) {
                callback.onError(1000, BaseKeys.decode(""));
            }
            return;
        }
        if (json != null && callback != null) {
            final JSONObject postJson = JsonCipher.encrypt(json);
            final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
            builder.setUrl(AppInfo2
                    .buildUrl(BaseKeys.decode("")));
            builder.setBody(postJson.toString());
            builder.enqueue(new HttpCallback() {
                @Override
                public void onResponse(HttpRequest r, HttpResponse resp) {
                    // No response reports the generic -1 error.
                    if (resp == null) {
                        failBidCallback(callback);
                    } else if (resp.isSuccess()
                            && !TextUtils.isEmpty(resp.getBody())) {
                        try {
                            JSONObject respJson = new JSONObject(resp.getBody());
                            // Algorithm 3 means the data field is decrypted and replaces the
                            // response. Otherwise, or when decryption gives empty text or invalid
                            // JSON, the outer object is parsed as it came.
                            final int encryptAlgo = respJson.optInt(EventKeys.decode(""), -1);
                            final String data = respJson.optString(EventKeys.decode(""));
                            String jsonstr = null;
                            if (encryptAlgo == 3) {
                                jsonstr = JsonCipher.decrypt(data);
                            }
                            if (!TextUtils.isEmpty(jsonstr)) {
                                try {
                                    respJson = new JSONObject(jsonstr);
                                } catch (Throwable tr) {

                                }
                            }
                            final BidResponse bidResponse = BidResponse.parseBidResponse(respJson);
                            // Only 20000 with an extra object counts as a bid. Other codes go to
                            // the caller with the SDK's message for that code, not the server's.
                            if (bidResponse.code == 20000) {
                                if (bidResponse.extra == null) {
                                    failBidCallback(callback);
                                } else {
                                    callback.onBidLoaded(bidResponse);
                                }
                            } else {
                                callback.onError(bidResponse.code,
                                        ErrorMessages.getMessage(bidResponse.code));

                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            // A malformed body reports -1 after printing the stack trace.
                            failBidCallback(callback);
                        }
                    } else {
                        // A failed response with a message passes that message on. Otherwise, as
                        // with a successful response and an empty body, the -2 message is used
                        // while the code stays the HTTP status.
                        final String errString = !resp.isSuccess()
                                && !TextUtils.isEmpty(resp.getMessage()) ? resp.getMessage()
                                : ErrorMessages.getMessage(-2);
                        callback.onError(resp.getCode(), errString);
                    }
                }
                @Override
                public void onFailure(HttpRequest r, IOException tr) {
                    // Transport failures report -2 with the exception's message.
                    callback.onError(-2, tr.getMessage());
                }
            });
        }
    }

    @Override
    public AdResponse2 requestSync(JSONObject json) {
        // Returns null when the switch is off or the body is null or empty. Otherwise
        // NetworkInit.init runs before the client is used.
        if (!SwitchStatus.isSwitchOn() || json == null || json.length() <= 0) {
            return null;
        }

        NetworkInit.init();
        final JSONObject postJson = JsonCipher.encrypt(json);
        final HttpRequestBuilder builder = NetworkManager.getInstance().getClient().newPostRequest();
        builder.setUrl(AppInfo2
                .buildUrl(ApiKeys.decode("")));
        builder.setBody(postJson.toString());
        builder.addHeader(ApiKeys.decode(""), AppInfo2.getSdkVersion());

        // Server code 20000 means success and 60005 asks for a retry. With no response the result
        // is a failure with status 0 and the default message.
        HttpResponse reportResponse = builder.execute();
        boolean success = false;
        boolean retry = false;
        int status = 0;
        String message = ApiKeys.decode("");
        if (reportResponse == null) {
            return new AdResponse2(success, status, message, retry);
        }
        try {
            if (reportResponse.isSuccess()
                    && !TextUtils.isEmpty(reportResponse.getBody())) {
                JSONObject respJson = new JSONObject(reportResponse.getBody());
                final int recode = respJson.optInt(ApiKeys.decode(""), -1);
                message = respJson.optString(DynamicRootView.decode(""), "");
                success = (recode == 20000);
                retry = (recode == 60005);
            }
        } catch (Throwable tr) {
            // A body that is not JSON returns with status still 0 and retry cleared, skipping the
            // HTTP status read below.
            return new AdResponse2(success, status, message, false);
        }
        try {
            // The HTTP status is filled in last. On an unsuccessful response the transport message
            // replaces the body message.
            status = reportResponse.getCode();
            if (!reportResponse.isSuccess()) {
                message = reportResponse.getMessage();
            }
        } catch (Throwable tr) {

        }
        return new AdResponse2(success, status,
                message, retry);
    }

    /**
     * Immutable bid result, created only through parseBidResponse.
     */
    public static class BidResponse {

        public final int code;
        public final boolean fill;
        public final AdExtra extra;

        private BidResponse(int code, boolean fill, AdExtra extra) {
            this.code = code;
            this.fill = fill;
            this.extra = extra;
        }

        /**
         * Null input gives null. Missing fields default to 0 or false. The extra is always a new
         * AdExtra, left at its defaults when the extra object is absent.
         */
        public static BidResponse parseBidResponse(JSONObject json) {
            if (json == null) {
                return null;
            }
            final int code = json.optInt(EventKeys.decode(""));
            final boolean fill = json.optBoolean(EventKeys.decode(""));
            final JSONObject extraJson = json.optJSONObject(EventKeys.decode(""));
            final AdExtra extra = new AdExtra();
            if (extraJson != null) {
                try {
                    extra.setType(extraJson.optInt(EventKeys.decode("")));
                    extra.setCount(extraJson.optInt(EventKeys.decode("")));
                    extra.setInterval(extraJson.optInt(EventKeys.decode("")));
                    extra.setMessage(extraJson.optString(EventKeys.decode("")));
                } catch (Throwable tr) {
                    tr.printStackTrace();
                }
            }

            return new BidResponse(code, fill, extra);
        }
    }

    /**
     * Immutable view of a parsed ad response. Callers check the field named
     * triggerAccumulatedCount against 20000 as the success test.
     */
    public static class ResponseData {

        public final int retCode;
        public final long serverTime;
        public final long serverDelay;
        public final int triggerAccumulatedCount;
        public final String msg;
        public final int duration;
        public final String ack;
        public final AdResult adResult;
        public final String requestId;

        private ResponseData(String requestId, int retCode, int triggerAccumulatedCount,
                             String msg, int duration, String ack, AdResult adResult,
                             long serverTime, long serverDelay) {
            this.retCode = retCode;
            this.triggerAccumulatedCount = triggerAccumulatedCount;
            this.msg = msg;
            this.ack = ack;
            this.adResult = adResult;
            this.requestId = requestId;
            this.duration = duration;
            this.serverTime = serverTime;
            this.serverDelay = serverDelay;
        }

        /**
         * parseResponse
         *
         * @param json JSONObject
         * @return ResponseData
         */
        public static ResponseData parseResponse(JSONObject json, AdSlot adSlot,
                                                 SlotConfig slotConfig) {
            // Every field uses an opt read, so a missing field becomes 0 or an empty string
            // instead of throwing. The json itself must be non-null.
            final String requestId = json
                    .optString(DeviceInfoKeys.decode(""));
            final int retCode = json.optInt(DeviceInfoKeys.decode(""));
            // tst becomes serverTime and ts becomes serverDelay in the constructor call below.
            final long tst = json.optLong(DeviceInfoKeys.decode(""));
            final long ts = json.optLong(DeviceInfoKeys.decode(""));
            final int triggerAccumulatedCount = json.optInt(DeviceInfoKeys.decode(""));
            final String msg = json.optString(DeviceInfoKeys.decode(""));
            final String ack = json.optString(DeviceInfoKeys.decode(""));
            final int duration = json.optInt(DeviceInfoKeys.decode(""));
            // The parsed result may be null. Its timestamp is set from the response only when it
            // is not null.
            final AdResult adResult = AdResultParser.parse(json, adSlot,
                    slotConfig);
            if (adResult != null) {
                adResult.setTimestamp(json.optLong(DeviceInfoKeys.decode("")));
            }
            return new ResponseData(requestId, retCode, triggerAccumulatedCount, msg,
                    duration,
                    ack, adResult, tst, ts);
        }
    }
}
