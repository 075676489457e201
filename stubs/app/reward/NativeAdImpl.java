// Stand-in for NativeAdImpl, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder native ad around the content it was made from (BaseAd keeps contentData).
package app.reward;

import com.huawei.hms.ads.reward.RewardVerifyConfig;
import com.huawei.openalliance.ab.inter.data.AdContentData;

import java.util.Collections;
import java.util.List;

public class NativeAdImpl extends BaseAd implements NativeAd2 {
    private RewardVerifyConfig verifyConfig;
    public NativeAdImpl() {}
    public NativeAdImpl(AdContentData a0) { super(a0); }
    public void setVerifyConfig(RewardVerifyConfig config) { verifyConfig = config; }
    public RewardVerifyConfig getVerifyConfig() { return verifyConfig; }
    public long getDurationMs() { return 0; }
    public String getDescription() { return null; }
    public String getLandingUrl() { return null; }
    public AdContentData getContentData() { return contentData; }
    public boolean isSkippable() { return false; }
    public MediaInfo getMediaInfo() { return null; }
    public ImageAsset getIconInfo() { return null; }
    public List<ImageAsset> getImages() { return Collections.emptyList(); }
    public boolean isVideoAd() { return false; }
    public List<String> getTags() { return Collections.emptyList(); }
}
