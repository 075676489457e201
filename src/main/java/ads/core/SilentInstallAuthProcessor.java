/*
 * Authorizes and carries out installation of a downloaded APK on behalf of a calling app,
 * reporting each outcome as an integer code through InstallCallback. installSilently moves the
 * work to a network thread, where processInstall checks the task, the caller's signature and the
 * parsed APK. It then authorizes the caller through a local signature check or a server request.
 * An authorized task installs directly or, when a popup is required, through
 * HMSSDKInstallActivity, whose outcome comes back as a broadcast. A per-request UUID ties the
 * activity to a listener in the shared listeners map, which InstallResultReceiver looks up and
 * removes when the result arrives.
 */
package ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import app.security.SignatureVerifier;
import app.util3.AppInfoUtils;
import app.util3.AsyncExecutor;
import com.huawei.openalliance.ab.ppskit.activity.HMSSDKInstallActivity;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ParseApkInfo;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthReq;
import com.huawei.openalliance.ab.ppskit.beans.server.InstallAuthRsp;
import com.huawei.openalliance.ab.ppskit.download.app.AppDownloadTask;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SilentInstallAuthProcessor {
    private static final String TAG = "SilentInstallAuthProcessor";

    public Context context;

    /**
     * Guards creation of the singleton only.
     */
    public static final byte[] instanceLock = new byte[0];

    /**
     * Serializes listener lookup, delivery and removal so a result cannot race with registration
     * or unregistration.
     */
    public static final byte[] listenerLock = new byte[0];

    public static SilentInstallAuthProcessor instance = null;

    /**
     * Created and registered at most once, under the instance monitor, by registerInstallReceiver.
     */
    public BroadcastReceiver receiver = null;

    // Pending install listeners keyed by install request id
    public final ConcurrentHashMap<String, InstallListener> listeners =
        new ConcurrentHashMap<>();

    /**
     * A null context leaves the field null, so later calls that use the context fail with a
     * NullPointerException.
     */
    public SilentInstallAuthProcessor(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext();
        }
    }

    /**
     * Lazily creates the single instance; the context passed on the first call is the only one
     * used.
     */
    public static SilentInstallAuthProcessor getInstance(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new SilentInstallAuthProcessor(context);
            }
            return instance;
        }
    }

    /**
     * A null task is reported synchronously with code 2; everything else is reported from the
     * network thread, so callers must not expect the callback on their own thread.
     */
    public void installSilently(final AppDownloadTask task, final InstallCallback callback) {
        if (task == null) {
            reportResult(null, callback, 2, " param is empty");
            return;
        }
        // Every exception or error from processInstall is caught here and reported as code 2 with
        // the exception's simple class name, so the callback still fires on unexpected failures.
        AsyncExecutor.executeNet(new Runnable() {
            @Override
            public void run() {
                try {
                    processInstall(task, callback);
                } catch (RuntimeException e) {
                    Logger.e(TAG, "execute install error:" + e.getClass().getSimpleName());
                    reportResult(task, callback, 2,
                            e.getClass().getSimpleName());
                } catch (Throwable th) {
                    Logger.e(TAG, "execute install error:" + th.getClass().getSimpleName());
                    reportResult(task, callback, 2,
                            th.getClass().getSimpleName());
                }
            }
        });
    }

    /**
     * Codes used: 2 for bad input or an unparsable APK, 3 when authorization fails, 4 when a
     * direct install fails, -1 on direct install success; popup-driven installs report the event
     * code from the result broadcast instead.
     */
    public final void processInstall(AppDownloadTask task, InstallCallback callback) {
        InstallAuthRsp authRsp = null;
        boolean auth = false;
        int cisl = 0;
        int popup = 0;
        // These three early returns skip the report send at the end, unlike the APK parse failure
        // below.
        if (task.getAppInfo() == null) {
            Logger.i(TAG, "app info  is empty");
            reportResult(task, callback, 2, "app info is empty");
            return;
        }
        String callerPkg = task.getCallerPkg();
        if (TextUtils.isEmpty(callerPkg)) {
            Logger.i(TAG, "callerPkg is empty");
            reportResult(task, callback, 2,
                "callerPkg is empty");
            return;
        }
        // The caller must be installed and resolvable to a signature; an empty result aborts
        // before any APK work.
        String callerSign = AppInfoUtils.getAppSignature(context, callerPkg);
        if (TextUtils.isEmpty(callerSign)) {
            Logger.i(TAG, "callerPkg sign is empty");
            reportResult(task, callback, 2,
                "callerPkg sign is empty");
            return;
        }
        String apkPath = task.getApkPath();
        // The label comes from the parsed archive's ApplicationInfo; a missing parse result,
        // package manager or label all end in the same "apk parser error" report.
        ParseApkInfo apkInfo = AppInfoUtils.parseApkInfo(context, apkPath);
        ApplicationInfo info = null;
        if (apkInfo != null) {
            info = apkInfo.getApplicationInfo();
        }
        PackageManager pm = context.getPackageManager();
        String appName = "";
        if (info != null && pm != null) {
            appName = (String) info.loadLabel(pm);
        }
        if (pm == null || info == null || TextUtils.isEmpty(appName)) {
            Logger.i(TAG, "apk parser error");
            reportResult(task, callback, 2, " apk parser error");
        } else {
            // A caller that passes the local check skips the server: the save limit comes from the
            // task's app info and popup stays 0, so installation goes straight to installDirectly.
            if (SignatureVerifier.verify(callerPkg, callerSign)) {
                auth = true;
                cisl = task.getAppInfo().getChannelInfoSaveLimit();
            } else {
                // The request carries the caller SDK version, app version, target package, channel
                // info and app source taken from the task.
                InstallAuthReq req = new InstallAuthReq();
                req.setCallerSdkVersion(task.getCallerSdkVersion());
                req.setAppVersion(task.getAppVersion());
                req.setPackageName(task.getAppInfo().getPackageName());
                req.setChannelInfo(task.getAppInfo().getChannelInfo());
                req.setAppSource(task.getAppSource());
                authRsp = requestAuth(callerPkg, callerSign, apkPath, req);
                // Only a response with retcode 200 authorizes. Example: retcode 200 with
                // popupBeforeInstall 1 leads to the install activity, and with 0 to a direct
                // install.
                if (authRsp != null && 200 == authRsp.getRetcode()) {
                    auth = true;
                    cisl = authRsp.getChannelInfoSaveLimit();
                    popup = authRsp.getPopupBeforeInstall();
                } else {
                    // The popup flag is set on the failure path too, but auth stays false, so the
                    // task still ends with code 3.
                    popup = 1;
                }
            }
            if (auth) {
                String pkg = task.getAppInfo().getPackageName();
                String channelInfo = task.getAppInfo().getChannelInfo();
                if (1 == popup) {
                    startInstallActivity(task, channelInfo, pkg, apkPath, callerPkg,
                        task.getCallerSdkVersion(), appName, info, cisl, callback);
                } else {
                    Logger.i(TAG, " install directly");
                    installDirectly(task, apkPath, pkg, callerPkg, callback);
                }
            } else {
                Logger.i(TAG, "auth failed");
                reportResult(task, callback, 3,
                    " auth failed");
            }
        }
        // Sent after every path that gets past the input checks, whether the install was started,
        // rejected or the APK failed to parse.
        new ReportSender2(context, new ReportSenderCallback(context)).send();
    }

    public final void reportResult(AppDownloadTask task, InstallCallback callback, int resultCode,
        String msg) {
        if (callback != null) {
            callback.onResult(task, resultCode, msg);
        }
    }

    /**
     * Returns null without contacting the server when any argument is empty, which processInstall
     * treats as an authorization failure.
     */
    public final InstallAuthRsp requestAuth(String callerPkg, String sign, String apkPath,
        InstallAuthReq req) {
        if (TextUtils.isEmpty(callerPkg) || TextUtils.isEmpty(sign) || TextUtils.isEmpty(apkPath)
            || req == null) {
            return null;
        }
        InstallAuthManager manager = new InstallAuthManager(context);
        return manager.requestAuth(callerPkg, sign, apkPath, req);
    }

    /**
     * The outcome arrives asynchronously: true becomes code -1 with " success", false becomes code
     * 4.
     */
    public final void installDirectly(final AppDownloadTask task, String apkPath, String pkg,
        String callerPkg, final InstallCallback callback) {
        InstallManager mgr = InstallManager.getInstance(context);
        mgr.install(apkPath, pkg, callerPkg, new BooleanCallback() {
            @Override
            public void onCompleted(boolean result) {
                if (result) {
                    reportResult(task, callback, -1, " success");
                } else {
                    reportResult(task, callback, 4,
                        " install failed");
                }
            }
        });
    }

    /**
     * Passes everything the activity needs through extras keyed by fixed strings, so keys here
     * must match what HMSSDKInstallActivity reads.
     */
    public final void startInstallActivity(AppDownloadTask task, String channelInfo, String pkg,
        String apkPath, String callerPkg, String callerSdkVersion, String appName,
        ApplicationInfo appInfo, int saveLimit, InstallCallback callback) {
        Logger.i(TAG, "startInstallActivity");
        // The receiver must exist before the activity can broadcast its result, or that result
        // would be lost.
        registerInstallReceiver();
        Intent intent = new Intent(context, HMSSDKInstallActivity.class);
        Bundle bundle = new Bundle();
        // A fresh UUID per launch lets concurrent installs be told apart when their results
        // return.
        String uuid = UUID.randomUUID().toString();
        bundle.putString("install_requst_id", uuid);
        bundle.putString("install_channelinfo", channelInfo);
        bundle.putString("install_apk_pkg", pkg);
        bundle.putString("install_path", apkPath);
        bundle.putString("install_caller_pkg", callerPkg);
        bundle.putString("install_caller_sdk_ver", callerSdkVersion);
        bundle.putString("install_apk_name", appName);
        bundle.putInt("install_channel_limit", saveLimit);
        bundle.putParcelable("install_app_info", appInfo);
        bundle.putBoolean("install_not_delete_file",true);
        intent.putExtras(bundle);
        // NEW_TASK is needed because the start comes from the application context rather than from
        // an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The listener is registered before the activity starts, so a result broadcast cannot
        // arrive before its listener exists.
        registerInstallListener(uuid, new InstallListener(uuid, task, callback));
        context.startActivity(intent);
    }

    /**
     * Turns the result broadcast into a call to deliverInstallResult; broadcasts with any other
     * action are ignored.
     */
    public class InstallResultReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String requestId = "";
            boolean isJson = false;
            boolean installSuccess = false;
            int ievent = 2;
            if ((intent == null) || (
                !"com.huawei.hms.pps.action.INSTALL_RESULT".equals(intent.getAction()))) {
                return;
            }

            // Each field keeps its default if extraction throws, and delivery is still attempted
            // with whatever was read.
            try {
                requestId = intent.getStringExtra("install_requst_id");
                isJson = intent.getBooleanExtra("is_json", false);
                installSuccess = intent.getBooleanExtra("install_result", false);
                // A missing reason gives event 2, which becomes the code passed to the caller's
                // callback.
                ievent = intent.getIntExtra("install_reason", 2);
            } catch (RuntimeException e) {
                Logger.w(SilentInstallAuthProcessor.TAG,
                        " parse intent error:" + e.getClass().getName());
            } catch (Exception e) {
                Logger.w(SilentInstallAuthProcessor.TAG, " parse intent error.");
            }
            // An empty request id, from the default or a missing extra, makes delivery a no-op.
            deliverInstallResult(requestId, installSuccess, ievent, isJson);
        }
    }

    /**
     * Each request id is delivered at most once, because the entry is removed right after
     * notifying it.
     */
    public final void deliverInstallResult(String requestId, boolean result, int event,
        boolean isJson) {
        if (TextUtils.isEmpty(requestId)) {
            return;
        }
        // The listener runs while the lock is held, so a slow callback blocks other registrations
        // and deliveries.
        synchronized (listenerLock) {
            InstallListener listener = listeners.get(requestId);
            if (listener != null) {
                listener.onStatus(requestId, result, event, isJson);
            }
            // Removal happens even when no listener was found; the lock is reentrant, so the
            // nested synchronized block is harmless.
            unregisterInstallListener(requestId);
        }
    }

    /**
     * Empty keys are logged and ignored rather than removed.
     */
    public final void unregisterInstallListener(String key) {
        if (TextUtils.isEmpty(key)) {
            Logger.w(TAG, "unRegisterInstallListener key is null");
            return;
        }
        synchronized (listenerLock) {
            listeners.remove(key);
        }
    }

    /**
     * Registration happens once per instance; the receiver stays registered and is reused for
     * every later request.
     */
    public final void registerInstallReceiver() {
        synchronized (this) {
            if (receiver == null) {
                receiver = new InstallResultReceiver();
                IntentFilter filter = new IntentFilter("com.huawei.hms.pps.action.INSTALL_RESULT");
                // Only broadcasters holding the named download permission can deliver results to
                // this receiver.
                context.registerReceiver(receiver, filter, "com.huawei.permission.app.DOWNLOAD", null);
            }
        }
    }

    /**
     * A repeated request id replaces the earlier listener; empty ids and null listeners are logged
     * and dropped.
     */
    public final void registerInstallListener(String requestId, InstallListener listener) {
        if (TextUtils.isEmpty(requestId)) {
            Logger.w(TAG, "registerInstallListener key is null");
            return;
        }
        if (listener == null) {
            Logger.w(TAG, "registerInstallListener listner is null");
            return;
        }
        synchronized (listenerLock) {
            listeners.put(requestId, listener);
        }
    }

    /**
     * Binds one request id to the task and callback that wait on it.
     */
    public static class InstallListener implements StatusCallback {
        public String requestId;

        public AppDownloadTask task;

        public InstallCallback callback;

        public InstallListener(String requestId, AppDownloadTask task, InstallCallback callback) {
            this.requestId = requestId;
            this.task = task;
            this.callback = callback;
        }

        @Override
        public void onStatus(String key, boolean success, int event, boolean isJson) {
            // Ignores results for other request ids and does nothing when there is no callback;
            // the broadcast event code is passed on as the error code in both branches.
            if (!TextUtils.isEmpty(key) && key.equals(requestId) && callback != null) {
                if (success) {
                    callback.onResult(task, event, " success");
                } else {
                    callback.onResult(task, event, " install failed");
                }
            }
        }
    }

    /**
     * The result code is an int; see processInstall for the values this class uses.
     */
    public interface InstallCallback {
        void onResult(AppDownloadTask task, int errorCode, String message);
    }
}
