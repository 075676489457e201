/*
 * Fetches the Google Play install referrer and caches it in ChannelStore. init either rebuilds the
 * entity from stored values or builds an InstallReferrerClient, then starts a connection. The
 * library answers through onInstallReferrerSetupFinished, which fetches the details, ends the
 * connection and passes them to handleReferrer. handleReferrer stores the values, parses the
 * referrer under source id 60003 and dispatches the parser to the callback set by start.
 */
package com.ixvonex.channel.v1_impl.logic;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

import entity.GpReferrerEntity;

import channelutil.ChannelStore;

import protocol.ReferrerCallback;

import logging.Logger;

public class GpInstallReferrer extends AbstractGpReferrer implements InstallReferrerStateListener {
    /**
     * These keys differ from HuaweiInstallReferrer's, so the two sources cache independently.
     */
    public static final String KEY_CLICK_TIME = "k_click_time";
    public static final String KEY_INSTALL_TIME = "k_install_time";
    public static final String KEY_REFERRER = "k_referrer";
    public static final String KEY_RESPONSE_CODE = "k_response_code";
    private static final String TAG = "GpInstallReferrer";
    private GpReferrerEntity gpReferrerEntity;
    private InstallReferrerClient mClient;

    @Override
    public void init() {
        long installTime = ChannelStore.getLong(KEY_INSTALL_TIME, 0);
        // The cached branch runs only for a negative stored install time; the default of 0 takes
        // the client branch. The cached branch builds no client, so the connection below starts
        // only if an earlier init created one.
        if (installTime < 0) {
            int responseCode = ChannelStore.getInt(KEY_RESPONSE_CODE, 4);
            String referrer = ChannelStore.getString(KEY_REFERRER, "");
            this.gpReferrerEntity = new GpReferrerEntity(responseCode, referrer, ChannelStore.getLong(KEY_CLICK_TIME, 0), ChannelStore.getLong(KEY_INSTALL_TIME, 0));
            initParser(who(), this.gpReferrerEntity.getReferrer());
        } else if (this.mClient == null) {
            // Built once and reused on later init calls; the context comes from ISPInstallConfig.
            this.mClient = InstallReferrerClient.newBuilder(ISPInstallConfig.Companion.getContextCompat()).build();
        }
        InstallReferrerClient installReferrerClient = this.mClient;
        if (installReferrerClient == null) {
            return;
        }
        try {
            // A throw from startConnection is logged, and init returns normally.
            installReferrerClient.startConnection(this);
        } catch (Throwable e) {
            Logger.log(e);
        }
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        ReferrerDetails referrerDetails = null;
        // Only code 0, the library's OK code, fetches details and ends the connection; other codes
        // or a failed fetch pass null, which handleReferrer ignores.
        if (responseCode == 0) {
            try {
                referrerDetails = this.mClient.getInstallReferrer();
            } catch (Throwable e) {
                Logger.log(e);
            }
            try {
                this.mClient.endConnection();
            } catch (Exception e2) {
                Logger.log(e2);
            }
        }
        handleReferrer(responseCode, referrerDetails);
    }

    @Override
    public void onInstallReferrerServiceDisconnected() {
    }

    @Override
    public void onReceive(String referrer) {
    }

    private void handleReferrer(int code, ReferrerDetails installReferrer) {
        if (installReferrer != null) {
            installReferrer.getInstallReferrer();
            // The library reports seconds, and the values are stored in milliseconds; for example,
            // 120 s becomes 120000.
            long clickTime = installReferrer.getReferrerClickTimestampSeconds() * 1000;
            long installTime = installReferrer.getInstallBeginTimestampSeconds() * 1000;
            this.gpReferrerEntity = new GpReferrerEntity(code, installReferrer.getInstallReferrer(), clickTime, installTime);
            // Values are persisted before parsing and dispatch, so the cache is written even if
            // the callback later throws.
            ChannelStore.putInt(KEY_RESPONSE_CODE, code);
            ChannelStore.putString(KEY_REFERRER, installReferrer.getInstallReferrer());
            ChannelStore.putLong(KEY_CLICK_TIME, clickTime);
            ChannelStore.putLong(KEY_INSTALL_TIME, installTime);
            initParser(who(), installReferrer.getInstallReferrer());
            ReferrerCallback referrerCallback = this.dispatcher;
            if (referrerCallback != null) {
                referrerCallback.dispatch(this.parser);
            }
        }
    }

    @Override
    public int who() {
        return 60003;
    }
}
