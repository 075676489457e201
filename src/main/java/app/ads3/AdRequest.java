/*
 * Loads one ad for a unit. build() creates the request and calls load(), which validates the unit
 * id, builds parameters, reports a pull start and posts to the ads endpoint. The shared callback
 * checks the reply with handleResult, keeps the first ad, reports success and notifies the
 * listener. Each failure path (empty id, bad status, parse error, HTTP error) calls onAdFailed and
 * reports a pull failure with elapsed milliseconds. startRequest resets startTime, so the timings
 * for network outcomes cover only the network leg.
 */
package app.ads3;

import android.content.Context;
import android.text.TextUtils;

import app.adutil.AdEventReporter;
import app.adutil.AppLog;

import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.AdResponse;
import com.torrono.sdk.response.Result;

import java.util.HashMap;
import java.util.Map;

import callback.BaseAdCmd;
import callback.DownloadApi;
import request.RequestClient;
import response.HttpResponse;

public class AdRequest {

    public final Context context;
    public final String unitId;
    public final String adType;
    public final Map<String, String> extraParams;
    public final DownloadApi listener;

    public long startTime;
    /**
     * Milliseconds as a decimal string; each report overwrites it.
     */
    public String elapsed;
    public Map<String, String> requestParams;
    public AdContent adContent;

    public AdRequest(AdRequestBuilder builder) {
        unitId = builder.unitId;
        context = builder.context;
        adType = builder.adType;
        extraParams = builder.extras;
        listener = builder.listener;
    }

    /**
     * Extras are added after "unitid", so an extra keyed "unitid" replaces it. For native
     * requests, video_support is written last and wins over any extra of that name.
     */
    public final void buildRequestParams() {
        requestParams = new HashMap<>();
        requestParams.put("unitid", unitId);
        if (extraParams != null && extraParams.size() > 0) {
            requestParams.putAll(extraParams);
        }
        if (adType.equals("native")) {
            requestParams.put("video_support", "1");
        }
    }

    public void load() {
        startTime = System.currentTimeMillis();
        // validateUnitId returns true when it has rejected the request, so true means stop.
        if (validateUnitId()) return;

        buildRequestParams();
        sendRequest();
    }

    /**
     * The failure is reported with code 4001. elapsed is near zero because load set startTime just
     * before.
     */
    public final boolean validateUnitId() {
        if (TextUtils.isEmpty(unitId)) {
            if (listener != null) {
                listener.onAdFailed(4001, "Ad unitId is empty");
            }

            AppLog.error("Ad unitId is empty");
            elapsed = String.valueOf(System.currentTimeMillis() - startTime);
            AdEventReporter.reportPullFail(elapsed, unitId, context, adType, 4001, "Ad unitId is empty");
            return true;
        }
        return false;
    }

    public final void sendRequest() {
        // AdParams works on a copy, so the map that is sent carries device and signing fields that
        // requestParams lacks.
        AdParams adParams = new AdParams(requestParams);
        startRequest(adParams);

        doRequest(adParams);
    }

    public final void startRequest(AdParams adParams) {
        AdEventReporter.reportPullStart(unitId, null, context);
        AppLog.debug(adParams.params.toString());

        // The reset happens after the start report, so pull-start logging is not counted in
        // elapsed.
        startTime = System.currentTimeMillis();
    }

    public final void doRequest(AdParams adParams) {
        // Runs asynchronously; the outcome arrives in callback.
        RequestClient.create(TrackingParams.adsUrl).params(adParams.params).execute(callback);
    }

    /**
     * One callback instance per request. It is built by a field initializer before the constructor
     * body runs.
     */
    public BaseAdCmd<Result<AdResponse>> callback = new BaseAdCmd<Result<AdResponse>>() {
        @Override
        public void onSuccess(Result<AdResponse> myResult) {
            // On true, handleResult has already notified the listener and reported the failure.
            if (handleResult(myResult)) return;

            // handleResult has guaranteed a non-empty list; any ads after the first are ignored.
            adContent = myResult.data.ads.get(0);
            reportContent(adContent);

            if (listener != null) {
                listener.onAdLoaded(adContent);
            }
        }

        @Override
        public void onError(HttpResponse<Result<AdResponse>> response) {
            super.onError(response);

            AppLog.error(response.message());
            elapsed = String.valueOf(System.currentTimeMillis() - startTime);
            AdEventReporter.reportPullFail(elapsed, unitId, context, adType, response.code(), response.message());

            if (listener != null) {
                listener.onAdFailed(response.code(), response.message());
            }

        }
    };

    /**
     * Traced cases: status 1 with one ad returns false and loading goes on. Status 1 with an empty
     * list calls fail(1, msg), so the listener sees code 1. Status 0 calls fail(0, msg). A null
     * result calls fail(4005, "Ad parse error").
     */
    public final boolean handleResult(Result<AdResponse> myResult) {
        if (myResult != null) {
            AppLog.debug("req :adUnitId = " + unitId + ", suc : msg = " + myResult.msg + ", status = " + myResult.status);
            int status = myResult.status;
            if (status == 1 && myResult.data != null && myResult.data.ads != null && !myResult.data.ads.isEmpty()) {
                return false;
            }
            fail(status, myResult.msg);
            return true;
        } else {
            fail(4005, "Ad parse error");
            return true;
        }
    }

    public final void reportContent(AdContent adContent) {
        elapsed = String.valueOf(System.currentTimeMillis() - startTime);
        AdEventReporter.reportPullSuccess(adContent, elapsed, context, adType);
    }

    /**
     * The listener is told first; logging and the failure report follow.
     */
    public final void fail(int code, String msg) {
        if (listener != null) {
            listener.onAdFailed(code, msg);
        }

        AppLog.error(code);
        elapsed = String.valueOf(System.currentTimeMillis() - startTime);
        AdEventReporter.reportPullFail(elapsed, unitId, context, adType, code, msg);
    }

    /**
     * Values are copied in the AdRequest constructor, so withListener and withExtras only take
     * effect when called before build.
     */
    public static class AdRequestBuilder {
        public final Context context;
        public final String adType;
        public final String unitId;
        public Map<String, String> extras;
        public DownloadApi listener;

        public AdRequestBuilder(Context context, String unitId, String adType) {
            this.context = context;
            this.unitId = unitId;
            this.adType = adType;
        }

        /**
         * Building also starts the network load; the returned request may already be in flight.
         */
        public AdRequest build() {
            AdRequest request = new AdRequest(this);
            request.load();

            return request;
        }

        public AdRequestBuilder withListener(DownloadApi listener) {
            this.listener = listener;
            return this;
        }

        public AdRequestBuilder withExtras(Map<String, String> extras) {
            this.extras = extras;
            return this;
        }
    }
}
