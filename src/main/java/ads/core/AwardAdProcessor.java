// Written for the build: AwardAdProcessor with the members its callers use.
package ads.core;

public class AwardAdProcessor {
    public AwardAdProcessor() {}
    public AwardAdProcessor(android.content.Context a0, ads.core.RewardAdCmd.RewardAdCallback a1) {}
    public <R> R parseResponse(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1) { return null; }
    public <R> R setSlotId(java.lang.String a0) { return null; }
    public static interface AwardAdCallback {
        void onAdsLoaded(java.util.Map a0);
        void onFailure(int a0);
    }
}
