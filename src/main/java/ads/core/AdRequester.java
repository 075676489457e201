// Written for the build: AdRequester with the members its callers use.
package ads.core;

public class AdRequester {
    public AdRequester() {}
    public AdRequester(android.content.Context a0) {}
    public <R> R buildRequest(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam a1) { return null; }
    public <R> R buildRequest(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam a1, java.lang.String a2, int a3, Object a4) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.DelayInfo getDelayInfo() { return null; }
    public <R> R handleAdResponse(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1, ads.core.PreNativeAdRequest.ContentCallbackAdapter a2, int a3, long a4, boolean a5) { return null; }
    public <R> R request(java.lang.String a0, java.lang.Object a1, ads.core.PreNativeAdRequest.ContentCallbackAdapter a2, int a3, long a4, boolean a5) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp requestAd(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam a1) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp requestAd(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam a1, int a2) { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp requestAds(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam a1) { return null; }
    public <R> R setAdSlotId(java.lang.String a0) { return null; }
    public <R> R setCmd(java.lang.String a0) { return null; }
    public <R> R setContentId(java.lang.String a0) { return null; }
    public <R> R setSdkVersion(java.lang.String a0) { return null; }
    public <R> R setSlotId(java.lang.String a0) { return null; }
}
