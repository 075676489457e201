/*
 * Holds the SDK's static state (config, app id and key, application context, package receiver,
 * lazily built downloader) and runs its startup. initialize must run first, because it stores the
 * application context that registerPackageReceiver and createManager both use. It then starts the
 * device id lookup, ad initialization, lifecycle registration, receiver registration and an
 * init-start report. The caller learns the outcome only through the asynchronous advertising-id
 * lookup, whose success or failure is reported and then passed to the listener.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.ads3.AdInitializer;
import app.adutil.AdEventReporter;
import app.adutil.DeviceInfo;

import com.torrono.sdk.okdownload.PackageReceiver;

import app.lifecycle.AppLifecycleHelper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.download.Downloader;
import app.listener.AdInitListener;
import app.listener.GaidCallback;
import app.config.SdkConfig;

/**
 * SDK 初始化入口：应用侧通过存储默认配置与全局单例对象。
 */
public class SdkInitializer {

    /**
     * Static fields shared process-wide; they stay null until initialize or the lazy getter
     * assigns them.
     */
    public static SdkConfig config;
    public static String appId;
    public static String appKey;
    public static Context appContext;
    public static PackageReceiver packageReceiver;
    public static Downloader manager;

    public static String getAppId() {
        return appId;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static Downloader getManager() {
        // Builds the downloader on first use only, which is not synchronized, so concurrent first
        // calls could each create one.
        if (manager == null) {
            manager = createManager();
        }
        return manager;
    }

    public static SdkConfig getConfig() {
        return config;
    }

    /**
     * Must run after appContext is set, because registration calls registerReceiver on it.
     */
    public static void initPackageReceiver() {
        packageReceiver = new PackageReceiver();
        registerPackageReceiver();
    }

    public static void initialize(Application app, String appId, String appKey, AdInitListener listener) {
        // A config set earlier is kept; otherwise a default with debug off is created.
        if (config == null) {
            config = new SdkConfig();
            config.setDebug(false);
        }
        appContext = app.getApplicationContext();
        disableFinalizerWatchdog();
        SdkInitializer.appId = appId;
        SdkInitializer.appKey = appKey;
        DeviceInfo.getAndroidId(appContext);
        AdInitializer.init(appContext);
        AppLifecycleHelper.getInstance().register(app);
        initPackageReceiver();
        AdEventReporter.reportInitStart(appContext);
        // Initialization succeeds or fails according to the advertising-id callback, not the
        // synchronous steps above.
        DeviceInfo.fetchGaidAsync(appContext, new GaidCallback() {
            @Override
            public void onSuccess(String gaid) {
                // On success the report and listener run on the main thread, whatever thread
                // delivered the callback.
                new Handler(Looper.getMainLooper()).post(() -> {
                    AdEventReporter.reportInitSuccess(appContext);
                    listener.onSuccess();
                });
            }

            @Override
            public void onFailure(String message) {
                // Failure is not posted to the main thread; the listener runs on the callback's
                // thread with code 2001.
                AdEventReporter.reportInitFail(appContext, message);
                listener.onInitFail(2001, message);
            }
        });
    }

    /**
     * Uses appContext, which is null if initialize has not run yet.
     */
    public static Downloader createManager() {
        return new Downloader(appContext);
    }

    /**
     * 注册包名检测receiver
     */
    public static void registerPackageReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_PACKAGE_ADDED);
        filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this scheme the filter would
        // match none of them.
        filter.addDataScheme("package");
        appContext.registerReceiver(packageReceiver, filter);
    }

    public static void disableFinalizerWatchdog() {
        // Applies only to these two brands running below API level N; all other devices skip it.
        if (Build.BRAND.equalsIgnoreCase("oppo") || Build.BRAND.equalsIgnoreCase("vivo")) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                try {
                    // Reflectively stops the finalizer watchdog daemon: it reads the static
                    // INSTANCE singleton and invokes stop, which is declared on the superclass;
                    // any failure is printed and ignored.
                    Class clazz = Class.forName("java.lang.Daemons$FinalizerWatchdogDaemon");

                    Method method = clazz.getSuperclass().getDeclaredMethod("stop");
                    method.setAccessible(true);

                    Field field = clazz.getDeclaredField("INSTANCE");
                    field.setAccessible(true);

                    Object obj = field.get(null);

                    method.invoke(obj);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
