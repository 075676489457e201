/*
 * Contract for reading an ad's common details: content and creative ids, slot type, app name and
 * info, duration in milliseconds, landing URL, reward count, timestamp, skippable flag and raw
 * content data, plus a verification config that can be set and read. AdContent2, NativeAd2 and
 * VideoAd extend it.
 */
package app.reward;

import com.huawei.hms.ads.reward.RewardVerifyConfig;
import com.huawei.openalliance.ab.inter.data.AdContentData;
import com.huawei.openalliance.ab.inter.data.AppInfo;

import java.io.Serializable;

public interface AdInfo extends Serializable {

    void setVerifyConfig(RewardVerifyConfig config);

    String getContentId();

    RewardVerifyConfig getVerifyConfig();

    int getSlotType();

    String getAppName();

    long getDurationMs();
    
    String getDescription();

    String getLandingUrl();

    AdContentData getContentData();

    String getCreativeId();

    long getTimestamp();

    int getRewardCount();

    AppInfo getAppInfo();

    boolean isSkippable();
}
