/*
 * Drives install attribution from a stored install channel. init must run first: it stores the
 * ActivationConfig and, when ISP install is enabled, starts either full attribution or
 * startKochavaIfNeed. Referrer fetchers arrive through dispatch, which later on the main thread
 * refreshes channel data, checks canRun and needInstall, and may emit the publish channel to the
 * install runner before forwarding the fetcher to the configured callback. ServiceHolder builds
 * the shared config, repository and runners once, on first access, from whatever init stored.
 */
package com.ixvonex.activation_impl.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.ixvonex.activation_impl.IActivation;
import com.ixvonex.activation_impl.data.ActivationDataReader;
import com.ixvonex.activation_impl.data.GaidFetcherThread;
import com.ixvonex.channel.v1_impl.publish.ISPInstallManager;
import com.ixvonex.channel.v1_interface.IFetcher;

import activation.did.DidRepository;
import app.retention.RetentionUserReporter;
import config.ActivationConfig;
import pk.InstallProxy;
import protocol.ReferrerCallback;
import signin.SigninManager;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class Activation implements IActivation , ReferrerCallback {

    private static final String TAG = "Activation";

    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private ActivationConfig activationConfig;
    private ISPInstallManager ispInstallManager;


    /**
     * Checks run in this order: a first open after an update, or no stored channel, gives true; an
     * empty or UNKNOWN newChannel then gives false; a newChannel equal to the stored one gives
     * false; any other channel gives true. Example: with google-play stored, google-play gives
     * false and any other named channel gives true.
     */
    private boolean needInstall(String newChannel) {
        if (ActivationDataReader.getInstance().isFirstOpenAfterUpdate()) {
            Log.d(TAG, "needInstall: firstOpenAfterUpdate - true");
            return true;
        }
        String hasInstalledChannel = ActivationDataReader.getInstance().getInstallChannel();
        if (TextUtils.isEmpty(hasInstalledChannel)) {
            Log.d(TAG, "needInstall: hasInstalledChannel - " + hasInstalledChannel);
            return true;
        }
        if (TextUtils.isEmpty(newChannel) || "UNKNOWN".equals(newChannel)) {
            Log.d(TAG, "needInstall: newChannel - " + newChannel);
            return false;
        }

        if (hasInstalledChannel.equals(newChannel)) {
            Log.d(TAG, "needInstall: hasInstalledChannel - " + hasInstalledChannel + ", newChannel - " + newChannel);
            return false;
        }
        return true;
    }

    /**
     * Attribution starts only when no channel has been stored yet, whether the stored value is
     * null or empty.
     */
    private boolean needStartAttribution() {
        return TextUtils.isEmpty(ActivationDataReader.getInstance().getInstallChannel());
    }

    private boolean shouldStartKochava() {
        String hasInstalledChannel = ActivationDataReader.getInstance().getInstallChannel();
        // Only the (not set) channel qualifies; any other stored value, including an empty one,
        // returns false before any date is checked.
        if (!"(not set)".equals(hasInstalledChannel)) {
            return false;
        }
        // Dates are compared as calendar days in GMT+08. An install at 23:00 UTC and a check at
        // 01:00 UTC the next day both fall on the same GMT+08 day, so this returns true.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        String installTime = simpleDateFormat.format(ActivationDataReader
                .getInstance().getInstallTime());
        String currentTime = simpleDateFormat.format(System.currentTimeMillis());

        return TextUtils.equals(installTime, currentTime);
    }

    @Override
    public void appExit() {
        ActivationDataReader.getInstance().appExit();
    }

    private boolean canRun(IFetcher fetcher) {
        String installChannel = ActivationDataReader.getInstance().getInstallChannel();
        int installWho = ActivationDataReader.getInstance().getInstallWho();

        Log.d(TAG, "dispatch: " + "who - " + fetcher.who() + ", referrer: " + fetcher.getReferrer()
                + ", " + "installChannel: " + installChannel);
        // Order matters here: an unset, UNKNOWN or DEFAULT stored channel allows running even when
        // installWho holds one of the blocking values checked next.
        if (TextUtils.isEmpty(installChannel) || TextUtils.equals(installChannel, "UNKNOWN")
                || TextUtils.equals(installChannel, "DEFAULT")) {
            return true;
        } else if (installWho == 60001 || installWho == 60000) {
            return false;
        } else if (60006 == fetcher.who()) {
            return true;
        } else if ("google-play".equals(installChannel) || "(not set)".equals(installChannel)) {
            return true;
        }
        return false;
    }

    public static Activation getInstance() {
        // Casts whatever IActivation is registered; a different registered implementation makes
        // this throw ClassCastException.
        return(Activation) IActivation.Companion.get();
    }

    @Override
    public void dispatch(IFetcher fetcher) {
        // A null fetcher or an empty referrer returns at once without posting, so the referrer
        // callback is not told about it either.
        if (fetcher == null) {
            return;
        }
        if (TextUtils.isEmpty(fetcher.getReferrer())) {
            return;
        }
        // Everything below runs later on the main thread, so dispatch returns before any check or
        // emission happens.
        new Handler(Looper.getMainLooper()).post(() -> {
            // This is called on every posted dispatch, before canRun and needInstall read the
            // stored channel; its result only gates the emission below.
            boolean forceRefreshChannelInfo = ActivationDataReader.getInstance()
                    .forceRefreshChannelInfo(fetcher);

            if (canRun(fetcher)) {
                if (needInstall(fetcher.getPub())) {
                    if (forceRefreshChannelInfo) {
                        // An emission happens only when all three checks pass; a null pub is sent
                        // as the literal string dispatch.
                        ServiceHolder.getInstallRunner().getEvents().tryEmit(
                                fetcher.getPub() == null ? "dispatch" : fetcher.getPub()
                        );
                    }
                }

            }

            // Every fetcher that passed the early null and empty checks is forwarded here, whether
            // or not an emission happened.
            ReferrerCallback callback = getActivationConfig().getReferrerCallback();
            if (callback != null) {
                callback.dispatch(fetcher);
            }
        });

    }

    public ActivationConfig getActivationConfig() {
        return activationConfig;
    }

    @Override
    public void init(ActivationConfig config) {
        // A null config throws before any state is stored.
        if (config == null) {
            throw new IllegalArgumentException("ActivationConfig must be init!");
        }
        this.activationConfig = config;
        // When ISP install is disabled, only the config is stored: no start call runs and
        // ActivationDataReader is not initialized.
        if (config.isIspInstallEnabled()) {
            ispInstallManager = ISPInstallManager.Companion;
            if (needStartAttribution()) {
                ispInstallManager.start(this);
            } else {
                if (shouldStartKochava()) {
                    ispInstallManager.startKochavaIfNeed(this);
                }
            }

            // This runs after the start decision, which has already read the stored channel.
            ActivationDataReader.getInstance().init();
        }
    }

    public boolean installed() {
        // Passing null makes needInstall return false whenever a channel is stored and this is not
        // the first open after an update, so installed returns true in that case.
        return !needInstall(null);
    }

    @Override
    public void startActivation() {
        if (!TextUtils.isEmpty(activationConfig.getKochavaAppGuid())) {
            RetentionUserReporter.reportRetentionUser(activationConfig.getKochavaAppGuid());
        }

        ActivationDataReader.getInstance().startGaidFetcher(new GaidFetcherThread.GaidFetcherListener() {

            @Override
            public void onGaidFetched(String gaid) {
                // Touching ServiceHolder here triggers its static setup on first use, and that
                // setup reads the config from the singleton, so init must have run before. A
                // failed fetch does nothing.
                ServiceHolder.getInstallStore().tryInit("init");
            }

            @Override
            public void onGaidFailed() {

            }
        });

    }

    /**
     * Static fields initialize once, in the order written, on first access: the config, the
     * installed flag, the repository built from the config, then both runners that share them.
     * Later init calls or installs do not change these values.
     */
    public static class ServiceHolder {

        public static ActivationConfig installStore =
                getInstance().getActivationConfig();

        public static boolean installed = getInstance().installed();

        public static DidRepository installStore2 =
                new DidRepository(installStore);

        public static InstallProxy installRunner =
                new InstallProxy(installStore, installStore2, installed);

        public static SigninManager referrerRunner =
                new SigninManager(installStore, installStore2);

        public static DidRepository getInstallStore() {
            return installStore2;
        }

        public static InstallProxy getInstallRunner() {
            return installRunner;
        }
    }
}
