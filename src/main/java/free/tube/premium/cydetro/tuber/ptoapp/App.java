/*
 * Sets up the application process: attachBaseContext records launch timing, sets JVM properties
 * and registers version info, and onCreate then initializes services in a fixed order. onCreate
 * also hooks the Rx error handler, the WebView data directory and lifecycle callbacks, and
 * subscribes to settings changes. Static state holds the live instance and a ready flag that the
 * cookie observer uses to tell its first value from later ones. Creation and memory events are
 * also forwarded to AppInitializerDispatcher.
 */
package free.tube.premium.cydetro.tuber.ptoapp;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import bootstrap.AppInitializer;

import app.alvirio.LanvoTixTree;

import caption.ApplicationConfigurator;

import com.ixvonex.activation_interface.IInternationalization;
import com.ixvonex.crash_report_interface.ICrashReportManager;

import app.common.AppInfoUtils;
import app.common.ComponentInitializer;
import app.common.SessionManager;
import app.common.StartupInitializer;

import config.LocaleSettings;
import config.StartupSettings;

import core.CaptchaConfigBase;

import exceptions.StreamException;

import feature.FeatureChecker;

import free.tube.premium.dzapk.R;

import functions.ErrorConsumer;

import app.history2.PlayerInfoManager;

import app.info.AppInfoHolder;

import app.init.AppInitializerDispatcher;

import logging.Logger;

import network.PreferencesManager;

import observable.ObservableBinder;
import observable.ValueObserver;

import androidx.preference.PreferenceManager;

import reactive.RxPlugins;

import settings.data.SettingsDataManager;

import app.startup.LaunchTimeTracker;
import app.startup.ThemeLifecycle;

import java.util.List;

public class App extends Application {
    /**
     * Class.toString() prefixes "class ", so the tag reads "class " followed by the full class
     * name.
     */
    public static final String TAG = App.class.toString();

    /**
     * Stays false until the first cookie-option value arrives in observeStartupState; after that,
     * each new value refreshes cookies instead.
     */
    public static boolean ready = false;

    public static boolean getReady() {
        return App.ready;
    }

    /**
     * Returns the value it was given, so a caller can set and test in one expression.
     */
    public static boolean setReady(boolean value) {
        App.ready = value;
        return value;
    }

    /**
     * Null until onCreate assigns it; the observers in observeStartupState read it through
     * getInstance.
     */
    public static App instance;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The install runs before recordAppAttachStart, so its time falls outside the measured
        // attach span.
        AppInitializer.install(this);
        LaunchTimeTracker tracker = LaunchTimeTracker.INSTANCE;
        tracker.recordAppAttachStart();

        // Must be set before any kotlinx.coroutines class reads it, which is why it comes first in
        // attachBaseContext.
        System.setProperty("kotlinx.coroutines.fast.service.loader", "false");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // Makes object sorts use the legacy merge sort instead of TimSort on these older
            // releases.
            System.setProperty("java.util.Arrays.useLegacyMergeSort", "true");
        }

        AppInfoHolder.init(this, 30600102, "3.6.0.102");

        // The dispatcher gets the raw base context, not this application.
        AppInitializerDispatcher.INSTANCE.attachBaseContext(base);

        tracker.recordAppAttachEnd();
    }

    public final void installRxErrorHandler() {
        // Every throwable that reaches this handler is logged with its class name and is not
        // rethrown.
        RxPlugins.setErrorHandler(new ErrorConsumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Logger.get(TAG).error(throwable,
                        "RxJavaPlugins.ErrorHandler called with -> : throwable = [" + throwable.getClass().getName() + "]");
                if (throwable instanceof StreamException) {
                }
            }
        });
    }

    public String getTopActivityName() {
        ActivityManager manager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

        // Asks for at most one task; index 0 is the most recent, and a null or empty result yields
        // null.
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = manager.getRunningTasks(1);

        if (runningTaskInfo == null || runningTaskInfo.size() <= 0) {
            return null;
        }

        return runningTaskInfo.get(0).topActivity.getClassName();
    }

    public CaptchaConfigBase createRecaptchaClient() {
        // Built here, then seeded with the stored recaptcha cookie, and handed to
        // ApplicationConfigurator.init in onCreate.
        PreferencesManager manager = PreferencesManager.init(null);
        this.configureRecaptcha(manager);
        return manager;
    }

    public final void initCrashReporting() {
        ICrashReportManager.Companion.init(this, false);
    }

    public final void plantLogger() {
        Logger.plant(new LanvoTixTree());
    }

    public final void setWebViewDataDirectorySuffix() {
        // From Android P, each process that uses WebView needs its own data directory, and the
        // suffix must be set before any WebView exists in that process.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = "";
            try {
                ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                int pid = android.os.Process.myPid();
                getPackageName();
                for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                    if (process.pid == pid) {
                        processName = process.processName;
                    }
                }
            } catch (Exception e) {
                // On any exception the process name stays empty, so the suffix is derived from the
                // empty name.
                Logger.logException(e);
            }
            // The suffix is the decimal hashCode of the process name, giving each named process a
            // separate directory.
            WebView.setDataDirectorySuffix(String.valueOf(processName.hashCode()));
        }
    }

    public boolean isFeatureEnabled() {
        return FeatureChecker.isEnabled(this);
    }

    public final void observeStartupState() {
        final LocaleSettings localeSettings = LocaleSettings.INSTANCE;

        // The first value only sets ready; each later value reapplies cookies through the shared
        // PreferencesManager.
        ObservableBinder.of(localeSettings.cookieOption().observe()).subscribe(new ValueObserver<Boolean>() {
            @Override
            public void onValue(Boolean value) {
                if (!App.getReady()) {
                    App.setReady(true);
                } else {
                    PreferencesManager.getInstance().updateCookies(App.getInstance());
                }
            }
        });

        ObservableBinder.of(StartupSettings.INSTANCE.pendingReset().observe()).subscribe(new ValueObserver<Boolean>() {
            @Override
            public void onValue(Boolean needLaunch) {
                // A false value is ignored; a true one clears session and player state once, then
                // writes false back.
                if (!needLaunch) {
                    return;
                }
                SessionManager.getInstance().clear();
                PlayerInfoManager.getDefault().reset();
                StartupSettings.INSTANCE.pendingReset().set(false);
            }
        });

        ObservableBinder.of(localeSettings.region().observe()).subscribe(new ValueObserver<String>() {
            @Override
            public void onValue(String region) {
                // Ignores the emitted region and rereads both locale and country, so either
                // setting change rebuilds the same pair.
                ApplicationConfigurator.update(
                        AppInfoUtils.getLocale(App.getInstance()),
                        AppInfoUtils.getCountry(App.getInstance())
                );
            }
        });

        ObservableBinder.of(localeSettings.language().observe()).subscribe(new ValueObserver<String>() {
            @Override
            public void onValue(String language) {
                ApplicationConfigurator.update(
                        AppInfoUtils.getLocale(App.getInstance()),
                        AppInfoUtils.getCountry(App.getInstance())
                );
            }
        });
    }

    public void configureRecaptcha(PreferencesManager manager) {
        // Reads the string stored under the key named by R.string.a78, or "" when absent, and
        // stores it as the recaptcha_cookies cookie before applying cookies.
        manager.setCookie("recaptcha_cookies", PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(getApplicationContext().getString(R.string.a78), ""));
        manager.updateCookies(getApplicationContext());
    }

    @Override
    public void onCreate() {
        LaunchTimeTracker tracker = LaunchTimeTracker.INSTANCE;
        // Timing starts before super.onCreate, so the measured span covers the whole method.
        tracker.recordAppCreateStart();
        super.onCreate();
        IInternationalization.Companion.getService().init();
        this.initCrashReporting();
        this.plantLogger();
        // Assigned before any observer is subscribed, since the observers call getInstance.
        instance = this;
        SettingsDataManager.INSTANCE.init(this.getApplicationContext());
        ApplicationConfigurator.init(createRecaptchaClient(), AppInfoUtils.getLocale(this),
                AppInfoUtils.getCountry(this));
        AppInfoUtils.init(getApplicationContext());
        ComponentInitializer.init(this);
        StartupInitializer.start(this);
        installRxErrorHandler();
        // Runs inside onCreate, before any activity can create a WebView.
        setWebViewDataDirectorySuffix();

        // The tracker receives activity lifecycle events to continue its launch timing.
        this.registerActivityLifecycleCallbacks(tracker);
        this.registerActivityLifecycleCallbacks(new ThemeLifecycle());

        observeStartupState();

        AppInitializerDispatcher.INSTANCE.dispatchCreate(this);
        // Recorded after the dispatcher's create hooks finish, so their time is included.
        tracker.recordAppCreateEnd();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Forwards the event to the dispatcher after the framework handling.
        AppInitializerDispatcher.INSTANCE.dispatchLowMemory(this);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level through to the dispatcher unchanged.
        AppInitializerDispatcher.INSTANCE.dispatchTrimMemory(this, level);
    }
}
