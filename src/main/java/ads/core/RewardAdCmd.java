/*
 * Serves a reward-ad request. It reads the ad slot parameters and request info from the JSON
 * content and adds the OAID and tracking-limit flag held by SharedInstanceHolder. It then requests
 * ads through AdRequester and lets AdContentLoader parse the response. Results reach the caller
 * through RewardAdCallback, which reports either the loaded ad map as JSON with code 200 or the
 * loader's error code, both tagged with the command name.
 */
package ads.core;

import android.content.Context;
import android.util.Pair;

import app.util3.JsonUtil;
import com.huawei.android.hms.ppskit.ResultCallback;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam;
import com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RewardAdCmd extends BaseCommand {
    public RewardAdCmd() {
        super("reqRewardAd");
    }

    @Override
    public void execute(Context context, String pkgName, String slotId, String jsonContent, ResultCallback callback) throws JSONException {
        JSONObject contentObject = new JSONObject(jsonContent);
        // getString throws JSONException when either key is missing, ending the command before any
        // request is made.
        String adRequestParam = contentObject.getString("adSlotParam");
        String taskInfoString = contentObject.getString("content");
        AdSlotParam adSlotParam = JsonUtil.fromJson(adRequestParam, AdSlotParam.class);
        BaseAdReqParam baseAdReqParam = JsonUtil.parseJson(taskInfoString, BaseAdReqParam.class);

        // If the content string parses to null, the code falls back to 0.
        long taskCode = baseAdReqParam != null ? baseAdReqParam.a() : 0;
        // Values from SharedInstanceHolder overwrite whatever the slot parameters carried; with no
        // cached pair the parsed values stay.
        Pair<String, Boolean> hmsCache = SharedInstanceHolder.getInstance().getOaidAndTrackLimit(context);
        if (hmsCache != null) {
            adSlotParam.setOaid(hmsCache.first);
            adSlotParam.setTrackLimited(hmsCache.second);
        }

        AdRequester requester = new AdRequester(context);
        DelayInfo delayInfo = requester.getDelayInfo();
        // optLong gives 0 when the key is absent.
        long ipcStartTs = contentObject.optLong("sdk_kit_ipc_start_ts");
        recordDelay(delayInfo, taskCode, ipcStartTs, startTime);
        requester.setSlotId(slotId);
        // The response is obtained first, and only then is the loader built and given it.
        AdContentRsp rsp = requester.requestAd(pkgName, adSlotParam);
        AdContentLoader awardAdProcessor = new AdContentLoader(context, new RewardAdCallback(callback, cmdName, delayInfo));
        awardAdProcessor.setSlotId(slotId);
        // Taken after the request returns and before parsing starts.
        delayInfo.C().l(System.currentTimeMillis());
        awardAdProcessor.parseResponse(pkgName, rsp);
    }

    public static class RewardAdCallback implements AdContentLoader.AwardAdCallback {
        public ResultCallback callback;
        public DelayInfo delayInfo;
        public String requestId;

        public RewardAdCallback(ResultCallback callback, String requestId, DelayInfo delayInfo) {
            this.callback = callback;
            this.requestId = requestId;
            this.delayInfo = delayInfo;
        }

        @Override
        public void onFailure(int errorCode) {
            // Failures carry an empty message alongside the loader's code.
            ApiHandler.notifyResult(callback, requestId, errorCode, "");
        }

        @Override
        public void onAdsLoaded(Map<String, List<AdContentData>> mapContent) {
            ApiHandler.notifyResult(callback, requestId, 200, JsonUtil.toJson(mapContent));
        }
    }
}
