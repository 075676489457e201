/*
 * Handles the interstitial_ad_load command. It decodes the slot parameters and request context
 * from the JSON payload, adds the OAID and tracking-limit flag, and requests ads. The response
 * goes both to an AdContentLoader, whose LoadCallback replies through the caller's callback, and
 * to the requester's own response handling. Afterwards a copy of the slot parameters with v(true)
 * is cached under the package name, and PreInterstitialAdCommand.requestInterstitial is called.
 */
package ads.core;

import android.content.Context;
import android.util.Pair;

import app.util3.JsonUtil;
import com.huawei.android.hms.ppskit.a_2;
import com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData;
import com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam;
import com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InterstitialAdLoadCommand extends BaseCommand {
    public InterstitialAdLoadCommand() {
        super("interstitial_ad_load");
    }

    @Override
    public void execute(
            Context context, String packageName, String cmdStr, String dataStr, a_2 cb)
            throws JSONException {
        JSONObject jsonObject = new JSONObject(dataStr);
        // getString throws JSONException when either key is missing, and that exception leaves
        // execute; both values are JSON strings that are decoded next.
        String adSlotParamStr = jsonObject.getString("adSlotParam");
        String baseAdReqParamStr = jsonObject.getString("content");
        AdSlotParam adSlotParam = JsonUtil.fromJson(adSlotParamStr, AdSlotParam.class);
        BaseAdReqParam adReqParam = JsonUtil.parseObject(baseAdReqParamStr, BaseAdReqParam.class);
        // Stays 0 when the content string does not decode to a BaseAdReqParam.
        long lastRequestErrCode = 0;
        if (adReqParam != null) {
            lastRequestErrCode = adReqParam.a();
        }
        long startTime = System.currentTimeMillis();
        AdLogger.info("CmdReqInterstitialAd", "doRequestAd " + startTime);
        Pair<String, Boolean> oaidPair = SharedInstanceHolder.getInstance().getOaidAndTrackLimit(context);
        // Without an OAID pair, these two fields of the slot parameters are not set here.
        if (oaidPair != null) {
            adSlotParam.s((String) oaidPair.first);
            adSlotParam.t((Boolean) oaidPair.second);
        }
        AdRequester adRequester = new AdRequester(context);
        DelayInfo delayInfo = adRequester.getDelayInfo();
        long kitIpcStartTime = jsonObject.optLong("sdk_kit_ipc_start_ts");
        recordDelayInfo(delayInfo, lastRequestErrCode, kitIpcStartTime, X_VALUE);
        adRequester.setSlotId(cmdStr);
        int adType = adSlotParam.H();
        AdContentRsp response = adRequester.requestAd(packageName, adSlotParam);
        AdLogger.info("CmdReqInterstitialAd", "doRequestAd, ad loaded," + "adType is " + adType);
        AdContentLoader loader = new AdContentLoader(
                context, new LoadCallback(cb, LOGGER, delayInfo));
        loader.setSlotId(cmdStr);
        // Stamps the current time into the delay record's C() part just before the response is
        // parsed.
        delayInfo.C().l(System.currentTimeMillis());
        loader.parseResponse(packageName, response);
        adRequester.handleAdResponse(
                packageName,
                response,
                new PreNativeAdRequest.ContentCallbackAdapter(
                        cmdStr, 12), 12, startTime, false);

        AdSlotParam copy = adSlotParam.m();
        copy.v(true);
        PreInterstitialAdCommand.adSlotCache.put(packageName, copy);
        PreInterstitialAdCommand.requestInterstitial(context, packageName, cmdStr);
    }

    @Override
    public int getPriority() {
        return 1;
    }

    /**
     * Turns the loader's outcome into a reply on the command callback: a loaded map is sent as
     * JSON with code 200, and a failure is sent as its error code with an empty body.
     */
    public static class LoadCallback implements AdContentLoader.AwardAdCallback {
        public a_2 callback;
        public String cmdStr;
        public DelayInfo delayInfo;

        public LoadCallback(a_2 callback, String cmdStr, DelayInfo delayInfo) {
            this.callback = callback;
            this.cmdStr = cmdStr;
            this.delayInfo = delayInfo;
        }

        @Override
        public void onAdsLoaded(Map<String, List<AdContentData>> slotAdContents) {
            CallbackUtil.sendResult(callback, cmdStr, 200, JsonUtil.toJson(slotAdContents));
        }

        @Override
        public void onFailure(int error) {
            CallbackUtil.sendResult(callback, cmdStr, error, "");
        }
    }
}
