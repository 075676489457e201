/*
 * Sends a device and app report to a server, at most once every ten minutes unless forced, and
 * feeds the reply back into the SDK configuration and the global switch state. report() checks the
 * device id and the shared last-report time, then hands this object to a single-thread executor
 * whose run() builds the JSON body, encrypts it when enabled, and posts it. A usable reply is
 * parsed, decrypted if marked so, checked against its headers to set SwitchStatus, and passed to
 * the callback's apply(). Offline runs, failed requests and unusable replies fall back to the
 * callback's reload(). In multi-process mode, processes share the last-report time and a reload
 * signal through broadcasts scoped to the app's package, which ReportReceiver handles.
 */
package com.bytedance.sdk.openadsok.core.status;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.keys.device.ActionKeys;
import com.bytedance.sdk.component.keys.device.DeviceInfoKeys;
import com.bytedance.sdk.component.keys.prefs.BroadcastActions;
import com.bytedance.sdk.component.keys.prefs.PrefKeys;
import com.bytedance.sdk.component.net.HttpResponse;
import com.bytedance.sdk.component.net.callback.HttpCallback;
import com.bytedance.sdk.component.net.request.HttpRequest;
import com.bytedance.sdk.component.net.request.HttpRequestBuilder;
import com.bytedance.sdk.component.utils.AppUtils;
import com.bytedance.sdk.component.utils.FileUtils2;
import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.JsonCipher;
import ads.core.Logger;
import com.bytedance.sdk.openadsok.events.ApiKeys;
import com.bytedance.sdk.openadsok.core.AdConfigManager;
import com.bytedance.sdk.openadsok.core.ConnectionInfo;
import com.bytedance.sdk.openadsok.core.SdkManager;
import com.bytedance.sdk.openadsok.core.dynamic.dynamicview.DynamicRootView;
import com.bytedance.sdk.openadsok.core.dynamic.keys.DynamicKeys;
import com.bytedance.sdk.openadsok.info.AppInfo2;
import com.bytedance.sdk.openadsok.info.DeviceInfo;
import com.bytedance.sdk.openadsok.info.ExtraInfo;
import com.bytedance.sdk.openadsok.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsok.network.NetworkManager;
import com.bytedance.sdk.openadsok.tools.codec.StringCodec;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

public class StatsReporter implements Runnable {
    /**
     * Lazily created singleton; volatile so the double-checked locking in getInstance publishes a
     * fully built object.
     */
    @SuppressLint({"StaticFieldLeak"})
    private static volatile StatsReporter instance;
    /**
     * Wall-clock millis of the last accepted report, shared by all callers and updated by
     * ReportReceiver; the start value of 0 lets the first report pass the ten-minute gate.
     */
    private static final AtomicLong lastReportTime = new AtomicLong(0);
    /**
     * Turned on after the first reply that the callback applied without throwing.
     */
    private static volatile boolean enabled = false;
    /**
     * When true, encrypt() wraps the request body with JsonCipher before it is sent.
     */
    private static boolean encryptEnabled = true;
    private final ReportCallback callback;
    private final Context context;
    private final Executor executor;

    /**
     * Returns -2 when the context is null or neither switch preference has been stored; otherwise
     * the stored int under the first key, or -1 if only the other key exists.
     */
    public static int getSavedStatus(Context context) {
        if (context == null || !hasSwitchPrefs(context)) {
            return -2;
        }
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(PrefKeys.decode(""), -1);
    }

    private StatsReporter(ReportCallback reportCallback) {
        // A null callback falls back to the SDK config object, so callback is never null here.
        reportCallback = reportCallback != null ? reportCallback : SdkManager.getSdkConfig();
        this.callback = reportCallback;
        this.context = SdkManager.getContext();
        // One worker thread means reports queued by report() run one after another, never in
        // parallel.
        this.executor = Executors.newSingleThreadExecutor();
        // The receiver is registered only in multi-process mode, where it picks up report times
        // and reload signals sent by other processes.
        if (MultiProcessUtils.isMultiProcess()) {
            try {
                Context context = this.context;
                IntentFilter intentFilter = new IntentFilter(ApiKeys.decode(""));
                ReportReceiver reportReceiver = new ReportReceiver();
                // From API 33 the exported flag can be passed; RECEIVER_NOT_EXPORTED limits
                // delivery to broadcasts from this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.registerReceiver(reportReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
                } else {
                    context.registerReceiver(reportReceiver, intentFilter);
                }
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Static accessor used by the anonymous HTTP callback and ReportReceiver.
     */
    public static ReportCallback getCallback(StatsReporter statsReporter) {
        return statsReporter.callback;
    }

    /**
     * Only the first call's callback is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static StatsReporter getInstance(ReportCallback reportCallback) {
        if (instance == null) {
            synchronized (StatsReporter.class) {
                if (instance == null) {
                    instance = new StatsReporter(reportCallback);
                }
            }
        }
        return instance;
    }

    private JSONObject encrypt(JSONObject jSONObject) {
        return encryptEnabled ? JsonCipher.encrypt(jSONObject) : jSONObject;
    }

    /**
     * Removes a stored preferences file found under the app's data directory; any failure, such as
     * a null context, is swallowed.
     */
    public static void clearLegacyData() {
        try {
            Context context = SdkManager.getContext();
            int i = Build.VERSION.SDK_INT;
            // Before API 24 there is no getDataDir, so the data directory is reached as the
            // grandparent of a database path.
            File dir = i >= Build.VERSION_CODES.N ? new File(context.getDataDir(), ActionKeys.decode("")) : new File(context.getDatabasePath(DynamicKeys.decode("")).getParentFile().getParentFile(), DynamicKeys.decode(""));
            File file = new File(dir, DynamicKeys.decode(""));
            if (file.exists() && file.isFile()) {
                // The preferences name is the file name with a fixed substring removed.
                String replace = file.getName().replace(ActionKeys.decode(""), "");
                if (i >= Build.VERSION_CODES.N) {
                    context.deleteSharedPreferences(replace);
                } else {
                    // Before API 24 there is no deleteSharedPreferences, so the entries are
                    // cleared and the file is deleted by hand.
                    context.getSharedPreferences(replace, Context.MODE_PRIVATE).edit().clear().apply();
                    FileUtils2.delete(file);
                }
            }
        } catch (Throwable unused) {
        }
    }

    /**
     * Message type 1 carries the new report time to other processes; a zero or negative time is
     * not sent, and the receiver drops one too.
     */
    public static void broadcastLastReportTime(long j) {
        if (j <= 0) {
            return;
        }
        if (SdkManager.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(BroadcastActions.decode(""));
                intent.setPackage(SdkManager.getContext().getPackageName());
                intent.putExtra(BroadcastActions.decode(""), 1);
                intent.putExtra(BroadcastActions.decode(""), j);
                SdkManager.getContext().sendBroadcast(intent);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Static bridge so the anonymous callback can reach the private verifier.
     */
    public static void verifyResponse(StatsReporter statsReporter, String str, Map map) {
        statsReporter.verifyAndSetSwitch(str, map);
    }

    // The switch state from the response is applied only when its signature matches.
    private void verifyAndSetSwitch(String str, Map<String, String> map) {
        // Defaults to 1 (on), so missing headers, a number parse error, a null body text or a
        // digest mismatch all end with the switch turned on.
        int i = 1;
        try {
            if (!TextUtils.isEmpty(str) && map != null) {
                // A missing header gives Integer.valueOf(null), which throws and is caught,
                // leaving i at 1.
                int intValue = Integer.valueOf(map.get(DynamicKeys.decode(""))).intValue();
                long longValue = Long.valueOf(map.get(DynamicKeys.decode(""))).longValue();
                String str2 = map.get(DynamicKeys.decode(""));
                // The digest input is body text, state, then time: body "abc", state 2 and time
                // 1700 give "abc21700", whose digest must equal the third header.
                StringBuilder sb = new StringBuilder();
                sb.append(str);
                sb.append(intValue);
                sb.append(longValue);
                String merger = StringCodec.digest(sb.toString());
                // The comparison ignores case; on a match, the server's state is applied.
                if (merger != null && merger.equalsIgnoreCase(str2)) {
                    i = intValue;
                }
            }
        } catch (Throwable unused) {
        }
        // Runs on every path, including after an exception, so each verified reply sets the state.
        SwitchStatus.setSwitchState(i);
    }

    /**
     * Returns "" when the context is null or no id is stored.
     */
    public static String getSavedDeviceId(Context context) {
        if (context != null) {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(SdkConfig.DEVICE_ID_KEY, "");
        }
        return "";
    }

    /**
     * Message type 2 asks each receiving process to reload through its callback.
     */
    public static void broadcastStop() {
        if (SdkManager.getContext() != null) {
            try {
                Intent intent = new Intent();
                intent.setAction(BroadcastActions.decode(""));
                intent.setPackage(SdkManager.getContext().getPackageName());
                intent.putExtra(BroadcastActions.decode(""), 2);
                SdkManager.getContext().sendBroadcast(intent);
            } catch (Throwable unused) {
            }
        }
    }

    /**
     * Returns the value it was given.
     */
    public static boolean setEnabled(boolean z) {
        enabled = z;
        return z;
    }

    public static AtomicLong getLastReportTime() {
        return lastReportTime;
    }

    /**
     * True if either key holds a value; also true for a null context, though getSavedStatus checks
     * for null first.
     */
    private static boolean hasSwitchPrefs(Context context) {
        if (context != null) {
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            // Integer.MIN_VALUE serves as the marker for a key that was never written.
            if (defaultSharedPreferences.getInt(PrefKeys.decode(""), Integer.MIN_VALUE) == Integer.MIN_VALUE && defaultSharedPreferences.getInt(PrefKeys.decode(""), Integer.MIN_VALUE) == Integer.MIN_VALUE) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    private boolean isDeviceIdEmpty() {
        return TextUtils.isEmpty(AdConfigManager.getInstance().getDeviceId());
    }

    /**
     * Collects device, app, network and SDK fields into one object. An exception stops filling but
     * still returns the fields added so far.
     */
    private JSONObject buildReportJson() {
        JSONObject jSONObject = new JSONObject();
        AppInfo2.appendCommonParams(jSONObject, true);
        try {
            int h = AdConfigManager.getInstance().getSdkVersionCode();
            Logger.debug(PrefKeys.decode(""), PrefKeys.decode("") + SdkManager.getSdkConfig().getSettingsVersion());
            jSONObject.put(PrefKeys.decode(""), DeviceInfo.getDeviceId(true));
            jSONObject.put(PrefKeys.decode(""), Build.MODEL);
            jSONObject.put(PrefKeys.decode(""), AppInfo2.getOsInfo());
            SdkConfig h2 = SdkManager.getSdkConfig();
            // Some fields are added only when the SDK config allows them.
            if (h2.isAllowed(PrefKeys.decode(""))) {
                jSONObject.put(PrefKeys.decode(""), appconfig.ConfigManager.getInstance().getId());
            }
            jSONObject.put(PrefKeys.decode(""), h);
            jSONObject.put(PrefKeys.decode(""), AdConfigManager.getInstance().getSdkVersionName());
            jSONObject.put(PrefKeys.decode(""), AdConfigManager.getInstance().getExtraInfo());
            Logger.info(PrefKeys.decode(""), PrefKeys.decode("") + AdConfigManager.getInstance().getSdkVersionName());
            if (h2.isAllowed(PrefKeys.decode(""))) {
                jSONObject.put(PrefKeys.decode(""), ExtraInfo.getValue());
            }
            jSONObject.put(PrefKeys.decode(""), AppUtils.getNetworkType(this.context));
            jSONObject.put(PrefKeys.decode(""), 1);
            jSONObject.put(PrefKeys.decode(""), 1);
            jSONObject.put(PrefKeys.decode(""), String.valueOf(Build.VERSION.RELEASE));
            jSONObject.put(PrefKeys.decode(""), PrefKeys.decode(""));
            jSONObject.put(PrefKeys.decode(""), ConnectionInfo.getSummary());
            jSONObject.put(PrefKeys.decode(""), AppInfo2.getRomInfo());
            jSONObject.put(PrefKeys.decode(""), AppInfo2.getPackageName());
            boolean c2 = AppInfo2.isPackageValid(this.context, AppInfo2.getPackageName());
            Logger.info(PrefKeys.decode(""), PrefKeys.decode("") + c2);
            // Sent as 1 when the package check passes, 2 when it fails.
            jSONObject.put(PrefKeys.decode(""), c2 ? 1 : 2);
            jSONObject.put(PrefKeys.decode(""), AppInfo2.getAppVersion());
            jSONObject.put(PrefKeys.decode(""), Build.MANUFACTURER);
            jSONObject.put(PrefKeys.decode(""), ConnectionInfo.getDetails(this.context));
            if (!(AdConfigManager.getInstance() == null || AdConfigManager.getInstance().getDeviceId() == null)) {
                jSONObject.put(PrefKeys.decode(""), AdConfigManager.getInstance().getDeviceId());
            }
            // Seconds, not millis; the same value goes into the signature below.
            long currentTimeMillis = System.currentTimeMillis() / 1000;
            jSONObject.put(PrefKeys.decode(""), currentTimeMillis);
            // The signature input is the device id, the seconds timestamp, then a fixed suffix;
            // without a device id an empty string is hashed.
            String str = "";
            if (!(AdConfigManager.getInstance() == null || AdConfigManager.getInstance().getDeviceId() == null)) {
                StringBuilder sb = new StringBuilder();
                sb.append(AdConfigManager.getInstance().getDeviceId());
                sb.append(currentTimeMillis);
                sb.append(PrefKeys.decode(""));
                str = sb.toString();
            }
            jSONObject.put(PrefKeys.decode(""), HashUtils.hash(str));
            jSONObject.put(PrefKeys.decode(""), getSavedDeviceId(this.context));
            // Carries -2 or -1 when no switch preferences exist, as getSavedStatus returns.
            jSONObject.put(PrefKeys.decode(""), getSavedStatus(this.context));
            jSONObject.put(PrefKeys.decode(""), DeviceInfo.getScreenWidth());
            jSONObject.put(PrefKeys.decode(""), DeviceInfo.getScreenHeight());
            jSONObject.put(PrefKeys.decode(""), PrefKeys.decode(""));
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    /**
     * Passing true skips the interval check. Example: last report at 1,000,000 ms; a call at
     * 1,500,000 is 500,000 ms later and is skipped, while one at 1,600,000 passes the 600,000 ms
     * gate.
     */
    public void report(boolean z) {
        try {
            if (!isDeviceIdEmpty()) {
                long currentTimeMillis = System.currentTimeMillis();
                if (z || currentTimeMillis - lastReportTime.get() >= 600000) {
                    // The time is recorded before the request runs, so a request that later fails
                    // still holds back unforced reports for ten minutes.
                    lastReportTime.set(currentTimeMillis);
                    if (MultiProcessUtils.isMultiProcess()) {
                        broadcastLastReportTime(currentTimeMillis);
                    }
                    // Does nothing when the device id is empty, and any throwable here is only
                    // logged.
                    this.executor.execute(this);
                }
            }
        } catch (Throwable th) {
            Logger.error(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""), th);
        }
    }

    @Override // java.lang.Runnable
    public void run() {
        // Offline means no request; the callback reloads its settings instead.
        if (!AppUtils.isNetworkAvailable(this.context)) {
            try {
                this.callback.reload();
            } catch (Throwable unused) {
            }
        } else if (!isDeviceIdEmpty()) {
            Logger.info(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""));
            JSONObject buildReportJson = buildReportJson();
            HttpRequestBuilder b2 = NetworkManager.getInstance().getClient().post();
            b2.setUrl(AppInfo2.buildUrl(DeviceInfoKeys.decode("")));
            b2.addHeader(DeviceInfoKeys.decode(""), AppInfo2.getUserAgent());
            // The body is encrypted only when encryptEnabled is set.
            b2.setBody(encrypt(buildReportJson).toString());
            b2.enqueue(new HttpCallback() {

                @Override
                public void onFailure(HttpRequest httpRequest, IOException iOException) {
                    try {
                        StatsReporter.getCallback(StatsReporter.this).reload();
                    } catch (Throwable unused) {
                    }
                }

                @Override
                public void onResponse(HttpRequest httpRequest, HttpResponse httpResponse) {
                    // A failed status, an empty body or body text that is not JSON falls through
                    // to reload() at the end.
                    if (httpResponse != null && httpResponse.isSuccessful() && !TextUtils.isEmpty(httpResponse.getBody())) {
                        String str = null;
                        JSONObject jSONObject;
                        try {
                            jSONObject = new JSONObject(httpResponse.getBody());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            jSONObject = null;
                        }
                        if (jSONObject != null) {
                            // An encrypted payload is unwrapped before it is applied.
                            if (jSONObject.optInt(DeviceInfoKeys.decode(""), -1) == 3) {
                                // str stays null unless the reply is marked encrypted, so an
                                // unencrypted reply makes verifyAndSetSwitch set the state to on.
                                str = JsonCipher.decrypt(jSONObject.optString(DeviceInfoKeys.decode("")));
                                // If decryption yields nothing or the decrypted text is not JSON,
                                // the outer object is applied as is.
                                if (!TextUtils.isEmpty(str)) {
                                    try {
                                        jSONObject = new JSONObject(str);
                                    } catch (Throwable th2) {
                                        Logger.error(DeviceInfoKeys.decode(""), DeviceInfoKeys.decode(""), th2);
                                    }
                                }
                            }
                            try {
                                // The signed switch values travel in the response headers, not the
                                // body.
                                StatsReporter.verifyResponse(StatsReporter.this, str, httpResponse.getHeaders());
                            } catch (Throwable unused) {
                            }
                            try {
                                StatsReporter.getCallback(StatsReporter.this).apply(jSONObject);
                                // enabled becomes true only if apply() returned without throwing.
                                if (!StatsReporter.isEnabled()) {
                                    StatsReporter.setEnabled(true);
                                }
                            } catch (Throwable unused) {
                            }
                            // Tells the other processes to reload now that this one has applied a
                            // fresh reply.
                            if (MultiProcessUtils.isMultiProcess()) {
                                StatsReporter.broadcastStop();
                            }
                            return;
                        }
                    }
                    try {
                        StatsReporter.getCallback(StatsReporter.this).reload();
                    } catch (Throwable unused) {
                    }
                }
            });
        }
    }

    /**
     * Handles the two message types sent by broadcastLastReportTime and broadcastStop.
     */
    public class ReportReceiver extends BroadcastReceiver {
        private ReportReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // A missing type extra reads as -1 and matches neither case.
                int intExtra = intent.getIntExtra(DynamicRootView.decode(""), -1);
                if (intExtra == 1) {
                    long longExtra = intent.getLongExtra(DynamicRootView.decode(""), -1);
                    if (longExtra > 0) {
                        // Adopting another process's report time makes the ten-minute gate shared
                        // across processes.
                        StatsReporter.getLastReportTime().set(longExtra);
                        return;
                    }
                    return;
                }
                try {
                    // Callback is set in the constructor, so this null check is only a guard.
                    if (intExtra == 2 && StatsReporter.getCallback(StatsReporter.this) != null) {
                        StatsReporter.getCallback(StatsReporter.this).reload();
                    }
                } catch (Throwable unused) {
                }
            }
        }
    }
}
