// Written for the build: BaseAd with the members its callers use.
package app.reward;

public class BaseAd {
    public BaseAd() {}
    public BaseAd(com.huawei.openalliance.ab.inter.data.AdContentData a0) {}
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
