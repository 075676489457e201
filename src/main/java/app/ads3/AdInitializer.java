/*
 * Fetches SDK configuration from the config endpoint and stores chosen fields in preferences. init
 * sends the signed update parameters asynchronously, and a successful, non-null response goes
 * through handleResponse to saveConfig. saveConfig writes the last update time, log-upload ratio
 * and compression value. TrackingParams.buildUpdateParams reads the stored update time back on the
 * next init, so the two form a round trip.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import app.adutil.AppLog;
import app.adutil.PrefStore;
import app.sdk.SdkInitializer;
import callback.BaseAdCmd;
import request.RequestClient;

import com.torrono.sdk.response.BaseBean;
import com.torrono.sdk.response.InitResponse;
import com.torrono.sdk.response.Result;

public class AdInitializer {

    public static void init(Context context) {
        RequestClient.create(TrackingParams.sdkConfigUrl).params(TrackingParams.buildUpdateParams(context)).execute(new BaseAdCmd<Result<InitResponse>>() {
            @Override
            public void onSuccess(Result<InitResponse> result) {
                // A null result or null data ends the callback silently: nothing is stored and no
                // error is logged.
                if (result == null || result.data == null)
                    return;

                AppLog.debug("suc " + result.data.lastupdatetime + " status");
                if (result.data.base != null && result.data.base.uploadLogRatio != null) {
                    AppLog.debug("uploadLogRatio " + result.data.base.uploadLogRatio);
                }

                handleResponse(result.data);
            }
        });
    }

    public static void handleResponse(InitResponse data) {
        saveConfig(data);
    }

    public static void saveConfig(InitResponse data) {
        // Without SdkInitializer.appContext every write is skipped, so earlier stored values stay.
        if (SdkInitializer.appContext == null) {
            AppLog.error(2001);
            return;
        }

        // A null or empty update time keeps the old stored value, so the next request resends it.
        if (!TextUtils.isEmpty(data.lastupdatetime)) {
            PrefStore.putString("last_update_time", data.lastupdatetime);
        }

        BaseBean base = data.base;
        if (base != null) {
            // When base is present but has no ratio, the stored ratio is reset to 1.0. When base
            // is absent, the old ratio stays.
            if (base.uploadLogRatio != null) {
                PrefStore.putFloat("last_upload_log_ratio", base.uploadLogRatio);
            } else {
                PrefStore.putFloat("last_upload_log_ratio", 1.0f);
            }
        }

        // A blank compression value leaves any earlier stored value in place.
        if (data.base != null && !TextUtils.isEmpty(data.base.compression)) {
            PrefStore.putString("compression", data.base.compression);
        }
    }
}
