/*
 * Asks the user to confirm installing an APK and reports the outcome once. onCreate copies the
 * intent's extras into fields, fills the icon, title and source views, shows the confirm dialog
 * and registers for system actions. The dialog buttons either start the install through
 * InstallManager or decline. Results funnel into finishInstall, which on the main thread notifies
 * the StatusCallback stored in INSTALL_CALLBACKS under requestId and the AIDL callback, then
 * finishes the activity; the resultReported flag turns later calls into no-ops.
 */
package com.huawei.openalliance.ab.ppskit.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.InflateException;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import ads.core.BooleanCallback;
import ads.core.InstallManager;
import ads.core.KeyedCallbackRegistry;
import ads.core.Logger;
import ads.core.StatusCallback;
import ads.core.ValueHolder2;
import ads.core.InstallCallbackRunner;

import com.huawei.openalliance.ab.ppskit.SystemActionProcessor;
import com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo;
import com.huawei.openalliance.ab.ppskit.views.PPSRoundImageView;

import ads.remote.InstallCallback;

import ih.InstallDialogLauncher;

import java.util.concurrent.ConcurrentHashMap;

import app.util3.ActivityHelper;
import app.util3.AppInfoUtils;
import app.util3.FileNameUtils;
import app.util3.MainThreadHelper;

import xh.IdRes;
import xh.LayoutIds;
import xh.StringRes;

/**
 * app install activity
 */
public class InstallActivity extends PPSBaseActivity implements
        SystemActionProcessor.SystemActionListener {

    private static final String LOG_TAG = "InstallActivity";

    public static final byte[] LOCK = new byte[0];

    /**
     * Callbacks keyed by request id; finishInstall looks up the entry for this activity's
     * requestId when it reports.
     */
    public static final ConcurrentHashMap<String, StatusCallback> INSTALL_CALLBACKS =
            new ConcurrentHashMap<>();

    /**
     * Empty until parseIntentExtras runs; getString may also leave it null, and in both cases
     * finishInstall skips the StatusCallback lookup.
     */
    public String requestId = "";

    public PPSRoundImageView appIconView;

    public TextView titleView;

    public TextView sourceView;

    public ProgressBar progressBar;

    public String installPath, apkPackage, callerPackage, callerSdkVersion, apkName;

    public ApplicationInfo appInfo;

    public AlertDialog dialog;

    public SystemActionProcessor installSession;

    /**
     * Set by the first finishInstall run on the main thread, so each activity reports only one
     * result.
     */
    public boolean resultReported = false;

    /**
     * Cleared when the user taps install, so a later system action no longer reports a cancel and
     * only finishes the activity.
     */
    public boolean allowCancelReport = true;

    public LocalChannelInfo channelInfo;

    /**
     * When true, the APK at installPath is kept after the install attempt.
     */
    public boolean notDeleteFile;

    public boolean isJson;

    public InstallCallback aidlCallback;

    @Override
    public void onAction(SystemActionProcessor systemActionProcessor, String action) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (allowCancelReport) {
                    reportDialogEvent("35", channelInfo);
                    finishInstall(false, 1);
                }
                finish();
            }
        });
    }

    @Override
    public void initContentView() {
        setContentView(LayoutIds.hiad_activity_install);
        contentView = findViewById(IdRes.content_view);
    }

    @SuppressLint("NewApi")
    public final void parseIntentExtras() {
        Intent intent = getIntent();
        if (null != intent) {
            try {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    requestId = bundle.getString("install_requst_id");
                    Logger.info(LOG_TAG, "requestId:" + requestId);
                    isJson = bundle.getBoolean("is_json");
                    installPath = bundle.getString("install_path");
                    apkPackage = bundle.getString("install_apk_pkg");
                    // asInterface yields null when the binder extra is absent, and
                    // notifyAidlCallback then skips it.
                    aidlCallback = InstallCallback.RemoteInstallCallbackStub.
                            asInterface(bundle.getBinder("install_callback"));
                    appInfo = bundle.getParcelable("install_app_info");
                    callerPackage = bundle.getString("install_caller_pkg");
                    callerSdkVersion = bundle.getString("install_caller_sdk_ver");
                    apkName = bundle.getString("install_apk_name");
                    String channelInfo = bundle
                            .getString("install_channelinfo");
                    // The channel string is wrapped with fixed 0 and empty values; this object
                    // goes with every dialog event report.
                    this.channelInfo = new LocalChannelInfo(channelInfo, 0, "");
                    notDeleteFile = bundle.getBoolean("install_not_delete_file");
                }
            } catch (ClassCastException ex) {
                Logger.warn(LOG_TAG, "fail to get app info, class cast exception");
                finishInstall(false, 2);
            } catch (Exception e) {
                Logger.warn(LOG_TAG, "get extra error");
                finishInstall(false, 2);
            }
        }
    }

    /**
     * A missing apk name or app info reports failure with reason 2 but still continues to the
     * dialog. The source line is hidden when no label is found for the caller package.
     */
    public final void bindViews() {
        PackageManager pm = getPackageManager();
        appIconView = findViewById(IdRes.app_icon);
        titleView = findViewById(IdRes.app_title);
        sourceView = findViewById(IdRes.app_source);
        progressBar = findViewById(IdRes.app_progress);

        if (pm != null) {
            if (TextUtils.isEmpty(apkName)) {
                finishInstall(false, 2);
            } else {
                titleView.setText(apkName);
            }
            if (appInfo == null) {
                finishInstall(false, 2);
            } else {
                Drawable appIcon = appInfo.loadIcon(pm);
                appIconView.setImageDrawable(appIcon);
            }
        }
        String appName = AppInfoUtils.getAppLabel(this, callerPackage);
        if (TextUtils.isEmpty(appName)) {
            sourceView.setVisibility(View.GONE);
        } else {
            sourceView.setVisibility(View.VISIBLE);
            sourceView.setText(getString(StringRes.hiad_install_source_hint, appName));
        }
        // apkName is passed as the package argument, so an empty name fails again inside the
        // dialog setup; resultReported keeps only the first report.
        showConfirmDialog(appName, apkName);
    }

    /**
     * Shows the progress bar on the main thread, then hands the file to InstallManager. Its
     * completion maps success to reason -1 and failure to 4, then deletes the APK unless
     * notDeleteFile is set.
     */
    public final void startInstall() {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setVisibility(View.VISIBLE);
            }
        });
        InstallManager manager = InstallManager.getInstance(this);
        manager.install(installPath, apkPackage,
                callerPackage, new BooleanCallback() {
                    @Override
                    public void onCompleted(boolean result) {
                        finishInstall(result, result ? -1 : 4);
                        if (!notDeleteFile) {
                            FileNameUtils.deleteFile(installPath);
                        }
                    }
                });
    }

    public final void lockOrientation() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
    }

    @Override
    public String getLogTag() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            ActivityHelper.configure(this, 3);
            Logger.info(LOG_TAG, "InstallActivity onCreate");
            lockOrientation();
            parseIntentExtras();
            bindViews();
            installSession = new SystemActionProcessor(this);
            installSession.register(this);
        } catch (InflateException ex) {
            Logger.warn(LOG_TAG, "onCreate InflateException");
            finishInstall(false, 2);
        } catch (Throwable thr) {
            Logger.warn(LOG_TAG, "onCreate " + thr.getClass().getSimpleName());
            finishInstall(false, 2);
        }
    }

    @Override
    public void onDestroy() {
        try {
            Logger.info(LOG_TAG, "onDestroy");
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (RuntimeException e) {
            Logger.warn(LOG_TAG, "onDestroy " + e.getClass().getSimpleName());
        } catch (Throwable t) {
            Logger.warn(LOG_TAG, "onDestroy ex: " + t.getClass().getSimpleName());
        }

        if (installSession != null) {
            installSession.unregister();
        }
        super.onDestroy();
    }

    /**
     * Subclasses override this to deliver the result another way; here the registered callback
     * receives the request id and JSON flag with the result.
     */
    public void notifyListener(final StatusCallback listener, final boolean result, final int reason) {
        if (listener != null) {
            Logger.info(LOG_TAG, "install callback, requestId:" + requestId + ", result:" + result +
                    ", reason:" + reason);
            listener.onStatus(requestId, result, reason, isJson);
        } else {
            Logger.info(LOG_TAG, "listener is null");
        }
    }

    public final void notifyAidlCallback(InstallCallback callback, boolean result, int reason) {
        if (callback != null) {
            Logger.info(LOG_TAG, "aidl install callback, result:" + result +
                    ", reason:" + reason);
            // The remote call is posted to the main thread through InstallCallbackRunner rather
            // than made inline.
            MainThreadHelper.post(new InstallCallbackRunner(callback, result, reason));
        }
    }

    /**
     * Sends a dialog event of the given type with the caller's package and SDK version; the
     * response only goes to AppInstallDialogListener for logging.
     */
    public final void reportDialogEvent(String type, LocalChannelInfo channelInfo) {
        InstallDialogLauncher.reportEvent(this, type, callerPackage,
                callerSdkVersion, channelInfo, new AppInstallDialogListener(type), String.class);
    }

    /**
     * Install now turns off the cancel report, reports "20" and starts the install; next and
     * cancelling the dialog both report "21" and finish with false and reason 1.
     */
    public final void showConfirmDialog(String appName, String appPkg) {
        if (TextUtils.isEmpty(appPkg)) {
            finishInstall(false, 2);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(StringRes.hiad_install_dialog_prompt,
                appName, appPkg));
        builder.setPositiveButton(StringRes.hiad_install_now, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                allowCancelReport = false;
                reportDialogEvent("20", channelInfo);
                startInstall();
            }
        });
        builder.setNeutralButton(StringRes.hiad_install_next, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reportDialogEvent("21", channelInfo);
                finishInstall(false, 1);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                reportDialogEvent("21", channelInfo);
                finishInstall(false, 1);
            }
        });
        dialog = builder.create();
        dialog.getWindow().setDimAmount(0.2f);
        dialog.show();
    }

    /**
     * Callable from any thread, since the body is posted to the main thread. Example: the user
     * taps next (false, 1), then a system action arrives while allowCancelReport is still true;
     * the first run sets resultReported and reports, the second finds the flag set and returns.
     */
    public final void finishInstall(final boolean result, final int reason) {
        MainThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (!resultReported) {
                    Logger.info(LOG_TAG, "onResult:" + result);
                    resultReported = true;
                    // Without a request id there is no callback to look up, but the AIDL callback
                    // is still notified below.
                    if (!TextUtils.isEmpty(requestId)) {
                        notifyListener(INSTALL_CALLBACKS.get(requestId), result, reason);
                    }
                    notifyAidlCallback(aidlCallback, result, reason);
                    finish();
                }
            }
        });
    }

    /**
     * Response handler for dialog event reports; it reads only the response index and logs the
     * event name when that index is not -1.
     */
    public static class AppInstallDialogListener implements KeyedCallbackRegistry<String> {

        public String eventName;

        public AppInstallDialogListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public void registerCallback(String requestId, ValueHolder2<String> response) {
            if (response.getIndex() != -1) {
                Logger.info(LOG_TAG, " App install dialog event = " + eventName);
            }
        }
    }
}
