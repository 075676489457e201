/*
 * Obtains install attribution from the Kochava tracker and turns it into a channel. The
 * attribution JSON's campaign, or else campaign_id, becomes both pub and subpub; these are saved
 * in ChannelStore and reported to the callback passed to start. setAppGuid must be called before
 * start, because _start hands appGuid to the tracker configuration. Tracker results are handled on
 * the main thread through handler. The getters fall back to stored values when their fields are
 * empty, so results survive a restart.
 */
package com.ixvonex.channel.v2_impl.logic;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.kochava.dase.AttributionUpdateListener;
import com.kochava.dase.Tracker;
import com.ixvonex.channel.v1_impl.publish.ISPKochava;
import com.ixvonex.channel.v2_impl.ChannelV2App;
import com.ixvonex.channel.v2_impl.KochavaLanvoTix;

import org.json.JSONException;
import org.json.JSONObject;

import channelutil.ChannelStore;

import protocol.ReferrerCallback;

public class KochavaImpl implements ISPKochava {

    private String appGuid;
    /**
     * Raw attribution JSON from the tracker, or the stored copy once getReferrer has loaded it.
     */
    public String mAttribution;
    private ReferrerCallback dispatcher;
    private String mSubChannel;
    private String mChannel;
    private static final String TAG = "KochavaImpl";
    public static final String KEY_KOCHAVA_ATTRIBUTION = "key_kochaca_attribution";
    public static final String KEY_KOCHAVA_CHANNEL = "key_kochaca_channel";
    public static final String KEY_KOCHAVA_SUB_CHANNEL = "key_kochaca_sub_channel";
    /**
     * One day in milliseconds: 24*60*60*1000 = 86,400,000.
     */
    private static final long DAY_MILL = 24 * 60 * 60 * 1000;

    @Override
    public void onReceive(String referrer) {
    }

    @Override
    public String get(String key) {
        return null;
    }

    @Override
    public void setAppGuid(String appGuid) {
        this.appGuid = appGuid;
    }

    /**
     * Bound to the main looper, so posted tracker results, field writes and dispatch run on the
     * main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public void _start() {
        String referrer = getReferrer();
        // An attribution already saved in ChannelStore means one was obtained on an earlier run,
        // so the tracker is not configured again. getReferrer also loads that saved value into
        // mAttribution.
        if (!TextUtils.isEmpty(referrer)) {
            return;
        }
        Log.d(TAG, "Kochava init");
        System.currentTimeMillis();
        KochavaLanvoTix.INSTANCE.startPoint();

        Tracker.Configuration configuration = new Tracker.Configuration(ChannelV2App.Companion.getApp())
                .setAppGuid(appGuid)
                .setAttributionUpdateListener(new AttributionUpdateListener() {
                    @Override
                    public void onAttributionUpdated(final String attribution) {
                        // The update is posted to handler, so the field write and dispatch run on
                        // the main thread.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                mAttribution = attribution;
                                handleDispatchChannel(mAttribution);
                                //埋点
                                KochavaLanvoTix.INSTANCE.endPoint(mAttribution);
                            }
                        });
                    }
                });
        Tracker.configure(configuration);
        // Also reads whatever attribution the tracker already holds. Dispatch can therefore run
        // from both this read and the update listener.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String attribution = Tracker.getAttribution();
                mAttribution = attribution;
                handleDispatchChannel(attribution);
            }
        });
    }

    /**
     * Skips an empty string. A JSON object whose attribution field is the string false is not
     * dispatched, and neither is one with no campaign and no campaign_id. Example:
     * {"campaign":"c1"} sets channel and subchannel to c1 and dispatches; {"campaign_id":"42"}
     * uses 42.
     */
    private void handleDispatchChannel(String attribution) {
        //解析数据
        if (!attribution.isEmpty()) {
            // Only the JSONObject constructor throws here, so malformed JSON leaves the channel
            // fields unchanged and dispatches nothing.
            try {
                JSONObject jsonObject = new JSONObject(attribution);
                String statusStr = jsonObject.optString("attribution", "");
                if ("false".equals(statusStr)) {
                    //非投放数据
                    return;
                }
                mChannel = jsonObject.optString("campaign");
                if (TextUtils.isEmpty(mChannel)) {
                    mChannel = jsonObject.optString("campaign_id");
                }
                mSubChannel = mChannel;
                if (!TextUtils.isEmpty(mSubChannel)) {
                    // mAttribution, not the parameter, is dispatched; both callers set it to the
                    // same value first.
                    dispatch(mAttribution, mChannel, mSubChannel);
                }
            } catch (JSONException e) {
            }

        }
    }

    /**
     * 如果超过2天,不是有效的归因信息
     */
    private boolean isEffectiveAttribution(JSONObject jsonObject) {
        long timeStamp = jsonObject.optLong("timestamp", 0);
        // A missing or non-positive top-level timestamp falls back to install.timestamp.
        if (timeStamp <= 0) {
            JSONObject install = jsonObject.optJSONObject("install");
            if (install != null) {
                timeStamp = install.optLong("timestamp", 0);
            }
        }

        // Timestamps are in seconds and are converted to milliseconds here. Example: 1,000 becomes
        // 1,000,000 ms, and the check gives false once now is more than 172,800,000 ms (two days)
        // later. A timestamp left at 0 fails the check.
        timeStamp *= 1000;

        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - timeStamp > DAY_MILL * 2) {
            return false;
        }
        return true;
    }

    @Override
    public void start(ReferrerCallback dispatcher) {
        // The callback is stored before _start, because the dispatches posted there read it.
        this.dispatcher = dispatcher;
        _start();
    }

    @Override
    public int who() {
        return WHO_KOCHAVA;
    }

    /**
     * All three values are persisted first, so the getters can reload them after a restart. Then
     * the callback, if set, is notified with this object as the fetcher.
     */
    public void dispatch(String attribution, String channel, String subChannel) {
        ChannelStore.putString(KEY_KOCHAVA_ATTRIBUTION, attribution);
        ChannelStore.putString(KEY_KOCHAVA_CHANNEL, channel);
        ChannelStore.putString(KEY_KOCHAVA_SUB_CHANNEL, subChannel);
        if (this.dispatcher != null) {
            this.dispatcher.dispatch(this);
        }
    }

    @Override
    public String getPub() {
        // Loads the stored channel lazily. An empty result stays empty and is read again on each
        // call.
        if (TextUtils.isEmpty(mChannel)) {
            mChannel = ChannelStore.getString(KEY_KOCHAVA_CHANNEL, "");
        }
        return mChannel;
    }

    @Override
    public String getSubpub() {
        if (TextUtils.isEmpty(mSubChannel)) {
            mSubChannel = ChannelStore.getString(KEY_KOCHAVA_SUB_CHANNEL, "");
        }
        return mSubChannel;
    }

    @Override
    public String getReferrer() {
        if (TextUtils.isEmpty(mAttribution)) {
            mAttribution = ChannelStore.getString(KEY_KOCHAVA_ATTRIBUTION, "");
        }
        return mAttribution;
    }

}
