/*
 * Holds endpoint URLs and fills request parameter maps. The URLs are computed once, when the class
 * is first used, from the configured base URL, with fixed defaults when it is empty; a later
 * base-URL change has no effect. putDeviceInfo adds device, locale, screen and app fields and ends
 * with putSignedParams, which adds the app id, nonce, timestamp and SHA-1 signature.
 * buildUpdateParams uses only the signed fields plus the stored update time. putCommonParams is a
 * separate, smaller field set.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.adutil.DeviceInfo;
import app.adutil.DeviceUtil;
import app.adutil.HashUtil;
import app.adutil.HttpUtil;
import app.adutil.MediaUtils;
import app.adutil.PackageCache;
import app.adutil.PrefStore;
import app.adutil.TimeUtils;
import app.sdk.SdkInitializer;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class TrackingParams {

    /**
     * These reads run during static initialization, so SdkInitializer's config must hold its base
     * URL before anything touches TrackingParams.
     */
    public static String sdkConfigUrl =
            TextUtils.isEmpty(SdkInitializer.getConfig().getBaseUrl()) ? "https://api.flat-ads-com/api/tracker/config/sdk_conf" : SdkInitializer.getConfig().getBaseUrl() + "/api/tracker/config/sdk_conf";
    public static String adsUrl =
            TextUtils.isEmpty(SdkInitializer.getConfig().getBaseUrl()) ? "https://api.flat-ads-com/api/adx/adx/ads_info" : SdkInitializer.getConfig().getBaseUrl() + "/api/adx/adx/ads_info";
    public static String trackingUrl = TextUtils.isEmpty(SdkInitializer.getConfig().getBaseUrl()) ? "https://api.flat-ads-com/api/tracker/tracking/user_behavior" : SdkInitializer.getConfig().getBaseUrl() + "/api/tracker/tracking/user_behavior";
    /**
     * Unlike the other three endpoints, this one has no base-URL override.
     */
    public static String logUrl ="https://l.flat-ads-com/tracking/sdk_log";

    /**
     * Some keys share a value: "gaid" and "did" both get the advertising id, "api_ver" and "ver"
     * the version name, and "bundle" and "pkg" the package name.
     */
    public static void putDeviceInfo(@NonNull Map<String, String> params, Context context) {
        params.put("gaid", DeviceInfo.getGaid(context));
        params.put("aid", DeviceInfo.getAndroidId(context));
        params.put("did", DeviceInfo.getGaid(context));
        params.put("sid", DeviceInfo.getSoftId());

        params.put("cou", DeviceInfo.getCountry(context));
        // A fresh random UUID on each call, so every filled map carries its own request id.
        params.put("req_id", UUID.randomUUID().toString());
        params.put("lan", DeviceInfo.getLanguage());
        params.put("abslot", DeviceInfo.getAbSlot());
        params.put("local_time", TimeUtils.currentTime());
        params.put("gp_installed", PackageCache.gpInstalled ? "1" : "0");

        params.put("api_ver", DeviceUtil.getVersionName(context));
        params.put("brd", DeviceInfo.getManufacturer());
        params.put("mod", DeviceInfo.getModel());
        params.put("os", String.valueOf(DeviceInfo.getSdkVersion()));
        params.put("sh", String.valueOf(MediaUtils.getScreenHeight(context)));
        params.put("sw", String.valueOf(MediaUtils.getScreenWidth(context)));
        params.put("bundle", DeviceUtil.getPackageName(context));
        params.put("ver", DeviceUtil.getVersionName(context));
        params.put("net", HttpUtil.getNetworkType(context));

        params.put("pkg", DeviceUtil.getPackageName(context));

        putSignedParams(context, params);
    }

    public static void putSignedParams(Context context, @NonNull Map<String, String> params) {
        String nonce = DeviceUtil.randomNonce();
        // Whole seconds by integer division; for example, 12345678 ms gives "12345".
        String currtime = String.valueOf(System.currentTimeMillis() / 1000);

        params.put("appid", SdkInitializer.getAppId());
        params.put("nonce", nonce);
        params.put("currtime", currtime);
        // The signature covers the app key, nonce and currtime in that order. Only appid, nonce
        // and currtime are put in the map; the key is not.
        params.put("sign", HashUtil.sha1(SdkInitializer.getAppKey(), nonce, currtime));

        params.put("pf", DeviceInfo.getOsName());
        params.put("verc", String.valueOf(DeviceUtil.getVersionCode(context)));
    }

    /**
     * Here "ver" is the version code, not the version name used by putDeviceInfo, and language
     * goes under "slan" instead of "lan". Returns the same map it filled.
     */
    public static Map<String, String> putCommonParams(Map<String, String> params, Context context) {
        params.put("anm", "adsdk");
        params.put("ver", String.valueOf(DeviceUtil.getVersionCode(context)));
        params.put("did", DeviceInfo.getGaid(context));
        params.put("gaid", DeviceInfo.getGaid(context));
        params.put("pf", DeviceInfo.getOsName());
        params.put("os", String.valueOf(DeviceInfo.getSdkVersion()));
        params.put("brd", DeviceInfo.getManufacturer());
        params.put("mod", DeviceInfo.getModel());
        params.put("cou", DeviceInfo.getCountry(context));
        params.put("slan", DeviceInfo.getLanguage());
        params.put("pkg", DeviceUtil.getPackageName(context));

        return params;
    }

    public static Map<String, String> buildUpdateParams(Context context) {
        Map<String, String> params = new HashMap<>();

        putSignedParams(context, params);
        // The default "" means no update time has been stored yet, so "lastupdatetime" is left
        // out.
        if (!PrefStore.getString("last_update_time", "").equals(""))
            params.put("lastupdatetime", PrefStore.getString("last_update_time", ""));

        return params;
    }
}
