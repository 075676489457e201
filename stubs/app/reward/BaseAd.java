// Stand-in for BaseAd, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.reward;

public class BaseAd {
    protected com.huawei.openalliance.ab.inter.data.AdContentData contentData;
    public BaseAd() {}
    public BaseAd(com.huawei.openalliance.ab.inter.data.AdContentData a0) { contentData = a0; }
    public com.huawei.openalliance.ab.inter.data.AppInfo getAppInfo() { return null; }
    public java.lang.String getAppName() { return null; }
    public java.lang.String getClickUrl() { return null; }
    public java.lang.String getContentId() { return null; }
    public java.lang.String getCreativeId() { return null; }
    public com.huawei.openalliance.ab.beans.metadata.MetaData getMetaData() { return null; }
    public int getRewardCount() { return 0; }
    public int getSlotType() { return 0; }
    public java.lang.String getSubtitle() { return null; }
    public java.lang.String getSummary() { return null; }
    public long getTimestamp() { return 0; }
}
