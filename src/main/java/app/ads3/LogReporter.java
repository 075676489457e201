/*
 * Sends a tracking report by combining device details from TrackingParams with the caller's
 * parameters and requesting the tracking URL, discarding the response.
 */
package app.ads3;

import android.content.Context;

import androidx.annotation.NonNull;

import com.torrono.sdk.response.Result;

import callback.BaseAdCmd;
import request.RequestClient;

import java.util.HashMap;
import java.util.Map;

public class LogReporter {

    public static void report(Context context, @NonNull Map<String, String> params) {
        Map<String, String> deviceInfo = new HashMap<>();
        // Device details go into a fresh map, so the caller's params map is not modified by this
        // step.
        TrackingParams.putDeviceInfo(deviceInfo, context);

        RequestClient.create(TrackingParams.trackingUrl)
                .params(deviceInfo)
                .params(params)
                .execute(new BaseAdCmd<Result>() {
                    // onSuccess is left empty, so the report's result never reaches the caller.
                    @Override
                    public void onSuccess(Result myResult) {
                    }
                });
    }
}
