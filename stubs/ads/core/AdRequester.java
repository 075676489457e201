// Stand-in for AdRequester, the Huawei ads kit's ad-request engine (it talks to the kit's ad server),
// whose source is not in the repo: a plain placeholder with only the members the kit's commands call.
// No ad server is reached: a request answers no ad (null), and the kit's own parsers handle that.
package ads.core;

import android.content.Context;

import com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo;
import com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentReq;
import com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp;

public class AdRequester {
    private final DelayInfo delayInfo = new DelayInfo();
    public String slotId;

    public AdRequester(Context context) {}

    public DelayInfo getDelayInfo() { return delayInfo; }

    public void setSlotId(String slotId) { this.slotId = slotId; }

    public AdContentReq buildRequest(String pkg, AdSlotParam param) { return new AdContentReq(); }

    public AdContentReq buildRequest(String pkg, AdSlotParam param, String slotId, int adType, Object extra) { return new AdContentReq(); }

    public AdContentRsp requestAd(String pkg, AdSlotParam param) { return null; }

    public AdContentRsp requestAd(String pkg, AdSlotParam param, int adType) { return null; }

    public void setSdkVersion(String version) {}

    public void handleAdResponse(String pkg, AdContentRsp rsp, AdSlotParam param, AdContentProcessor.AdRequestInfo info,
                                 ContentCallback cb, long start, boolean preload) {}

    public void requestAds(String pkg, AdContentReq req, ContentCallback cb, int adType, long start, boolean preload) {}

    public void handleAdResponse(String pkg, AdContentRsp rsp, ContentCallback cb, int adType, long start, boolean preload) {}
}
