/*
 * Declares a key-based preferences store. Most methods take a string key, type, alias or package
 * name and read or write one typed value, so what each key means is settled between the caller and
 * the implementation. Getters return primitives, boxed values, strings, sets or lists. Setters
 * return nothing, so a caller cannot learn from the call whether a write took effect.
 * saveAppConfig takes a whole AppConfigRsp, isAvailable and clear act without a key, and getQuota
 * pairs with getUpdateTime as a per-package wait and the start time of the last pre-request.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.App;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp;

import java.util.List;
import java.util.Set;

public interface AppPrefs {
    long getRetentionDays(String type);

    long getExpireAfterDays(String alias);

    long getMaxSize(String key);

    String getSummary(String key);

    boolean isConsentGiven(String key);

    boolean isEnabled(String key);

    int getOffset(String key);

    String getPolicy(String appPkg);

    String getPackageName(String key);

    void setExpiry(String key, long justDate);

    void setApiVersion(String key, int i);

    int getRevision(String packageName);

    int getCurrentVersion(String packageName);

    /**
     * Takes no key, so it is not tied to any single entry.
     */
    void clear();

    void setSummary(String key, String note);

    void setChannel(String key, int testAdapterChannel);

    void setCount(String key, int count);

    int getAttemptCount(String posnoteId);

    long getStoredLong(String appPkg, int defVal);

    long getTimestamp(String periodType);

    void setPersistent(String type, boolean persistent);

    void setStoredLong(String key, long value);

    void setCredentials(String type, String credentials, boolean flag);

    /**
     * Receives the server's AppConfigRsp whole, together with a region flag, rather than one value
     * per key.
     */
    void saveAppConfig(String s, AppConfigRsp rsp, boolean region);

    int getMinAge(String key);

    int getAppVersionCode(String appPackage);

    long getStoredDate(String key);

    int getSecurityLevel(String key);

    String getPrivacyUrl(String key);

    void setPolicy(String key, String modeStr);

    boolean isInstalled(String packageName);

    void setRegion(String key, String language);

    int getAge(String key);

    long getCreateTime(String key);

    int getErrorCode(String key);

    String getRegion(String key);

    int getHeight(String key);

    boolean isLocked(String key);

    List<App> getStoredApps(String key);

    String getCachePath(String key);

    int getBannerWidth(String key);

    void setMaxSize(String key, long maxSize);

    void setLastShown(String key, long justDate);

    boolean isStorageAllowed(String key);

    long getLastUpdate(String key);

    int getBannerHeight(String key);

    int getCacheCount(String str);

    long getCacheBytes(String str);

    String getDownloadPath(String dirName);

    int getDefaultTemplate(String packageName);

    boolean isTemplateConvertAvailable(String packageName);

    boolean isShown(String posnoteId);

    boolean isDisabled(String key);

    int getConnectTimeout(String key);

    int getStoredInt(String key);

    boolean isOpenMeasure(String key);

    void setLastUpdate(String key, long lastUpdate);

    void setDelay(String key, long delay);

    int getLogThreshold(String key);

    boolean isAppChanged(String key);

    boolean isBlocked(String packageName);

    long getWaitTime(String key);

    long getLastTime(String type);

    boolean isSupported(String key);

    String getOAID(String key);

    int getTtl(String key);

    boolean isRegistered(String key);

    int getDisplayRegion(String packageName);

    boolean isAppRecord(String key);

    int getPriority(String key);

    int getAppStatus(String packageName);

    String getScopeStr(String key);

    String getIconUrl(String iconCacheKey);

    int getSubAdCount(String key);

    /**
     * The return type is a boxed Boolean, so callers must allow for null as well as true and false
     * before unboxing. This is the only getter keyed by both a key and a package name.
     */
    Boolean getChecked(String key, String packageName);

    int getIntValue(String key);

    int getIntSetting(String key);

    int getIntConfig(String key);

    int getIntOption(String key);

    void setStoredString(String key, String value);

    void setAttr(String key, String value);

    /**
     * Takes no key, unlike nearly every other method in this interface.
     */
    boolean isAvailable();

    Set<String> getStringSet(String key);

    Set<String> getStoredSet(String key);

    /** Minutes a caller waits between two pre-requests. */
    int getQuota(String packageName);

    /** When the caller's last pre-request started (set by setDelay), or null. */
    Long getUpdateTime(String packageName);
}
