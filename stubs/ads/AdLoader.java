// Stand-in for the flat-ads SDK's ad loader (not in the repo): asks the SDK's ads endpoint
// (TrackingParams.adsUrl, through the SDK's RequestClient) for the unit's ads.
package ads;

import android.content.Context;

import app.ads3.TrackingParams;
import callback.BaseAdCmd;
import com.torrono.sdk.response.AdContent;
import com.torrono.sdk.response.Result;
import request.RequestClient;
import v9.AdRenderListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdLoader {
    private final String unitId;
    private AdRenderListener listener;
    private AdContent content;

    public AdLoader(Context context, String unitId) { this.unitId = unitId; }

    public AdLoader(Context context, String unitId, String adType) { this(context, unitId); }

    public void setAdListener(AdRenderListener listener) { this.listener = listener; }

    public AdContent getContent() { return content; }

    public void setContent(AdContent content) { this.content = content; }

    /** The first ad of the reply becomes the content and starts the ad; none is an error. */
    public void loadFromNetwork() {
        Map<String, String> params = new HashMap<>();
        params.put("unitid", unitId);
        load(params, ads -> {
            if (listener == null) return;
            if (ads.isEmpty()) {
                listener.onAdError(-1, "no fill");
            } else {
                content = ads.get(0);
                content.unitid = unitId;
                listener.onAdStart();
            }
        });
    }

    public void load(Map<String, String> params, AdListCallback callback) {
        RequestClient.create(TrackingParams.adsUrl).params(params).execute(new BaseAdCmd<Result<List<AdContent>>>() {
            @Override
            public void onSuccess(Result<List<AdContent>> result) {
                callback.onAds(result == null || result.data == null ? Collections.emptyList() : result.data);
            }

            @Override
            public void onError(response.HttpResponse<Result<List<AdContent>>> response) {
                callback.onAds(Collections.emptyList());
            }
        });
    }

    public interface AdListCallback {
        void onAds(List<AdContent> ads);
    }
}
