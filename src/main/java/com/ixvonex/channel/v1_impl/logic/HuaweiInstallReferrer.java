/*
 * Follows the same flow as the Play referrer source, using the imported HMS ads install-referrer
 * client with its own ChannelStore keys and source id 60004. init reuses cached values inside a
 * time window measured from the stored install time; otherwise it builds a client and connects.
 * onInstallReferrerSetupFinished fetches details on code 0, ends the connection and hands them to
 * handleReferrer, which stores, parses and dispatches them. getGpReferrerEntity exposes the last
 * entity built, whether it came from the cache or from the service.
 */
package com.ixvonex.channel.v1_impl.logic;

import com.huawei.hms.ads.installreferrer.api.InstallReferrerClient;
import com.huawei.hms.ads.installreferrer.api.InstallReferrerStateListener;
import com.huawei.hms.ads.installreferrer.api.ReferrerDetails;
import com.ixvonex.channel.v1_impl.host.ISPInstallConfig;

import entity.GpReferrerEntity;

import channelutil.ChannelStore;

import protocol.ReferrerCallback;

import logging.Logger;

public class HuaweiInstallReferrer extends AbstractGpReferrer implements InstallReferrerStateListener {
    public static final String KEY_CLICK_TIME = "hu_click_time";
    public static final String KEY_INSTALL_TIME = "hu_install_time";
    public static final String KEY_REFERRER = "hu_referrer";
    public static final String KEY_RESPONSE_CODE = "hu_response_code";
    private static final String TAG = "HuaweiInstallReferrer";
    private GpReferrerEntity gpReferrerEntity;
    private InstallReferrerClient mClient;

    /**
     * Null until init takes the cached branch or handleReferrer receives details.
     */
    public GpReferrerEntity getGpReferrerEntity() {
        return this.gpReferrerEntity;
    }

    @Override
    public void init() {
        long installTime = ChannelStore.getLong(KEY_INSTALL_TIME, 0);
        // Cached values are reused while the current time in seconds stays under the stored
        // install time, taken in seconds, plus 172800. With nothing stored (0) the test is false, so a client is
        // built.
        if (System.currentTimeMillis() / 1000 < 172800 + installTime / 1000) {
            // Example: a stored install time of 5000000 ms is 5000 s, so the cached values are
            // used while the clock reads under 177800 s.
            int responseCode = ChannelStore.getInt(KEY_RESPONSE_CODE, 4);
            String referrer = ChannelStore.getString(KEY_REFERRER, "");
            this.gpReferrerEntity = new GpReferrerEntity(responseCode, referrer, ChannelStore.getLong(KEY_CLICK_TIME, 0), ChannelStore.getLong(KEY_INSTALL_TIME, 0));
            // The cached branch parses but does not dispatch, so callers read the result through
            // the getters.
            initParser(who(), this.gpReferrerEntity.getReferrer());
        } else if (this.mClient == null) {
            // Created only when none exists; later init calls outside the window reuse it.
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
        // Only code 0 fetches details; any other code, or a failed fetch, leaves null, and
        // handleReferrer then does nothing.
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
            // Seconds from the service are stored as milliseconds; for example, 300 s is stored as
            // 300000, which init divides back by 1000.
            long clickTime = installReferrer.getReferrerClickTimestampSeconds() * 1000;
            long installTime = installReferrer.getInstallBeginTimestampSeconds() * 1000;
            this.gpReferrerEntity = new GpReferrerEntity(code, installReferrer.getInstallReferrer(), clickTime, installTime);
            // Storing the install time here moves the start of the reuse window that init checks.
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
        return 60004;
    }
}
