// Written for the build: AppConfigManager with the members its callers use.
package ads.db;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.openalliance.ab.ppskit.beans.metadata.App;
import com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import ads.core.AppPrefs;
import app.util3.JsonUtil;

/**
 * The ads kit's synced configuration, kept in its own preferences file: numeric limits by key,
 * per-slot event-monitor limits and per-caller risk tokens, and the kit's AppPrefs (one key per
 * setting and caller). A value never synced reads 0 or null.
 */
public class AppConfigManager implements AppPrefs {
    private static AppConfigManager instance;
    private final SharedPreferences prefs;

    private AppConfigManager(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("hiad_sp_config", Context.MODE_PRIVATE);
    }

    public static AppPrefs getAdCacheStore(Context context) { return getInstance(context); }
    public static AppPrefs getAppPrefs(Context context) { return getInstance(context); }
    public static <R> R getCacheStore(android.content.Context a0) { return null; }

    public static synchronized AppConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new AppConfigManager(context);
        }
        return instance;
    }

    public static AppPrefs getPrefs(Context context) { return getInstance(context); }

    public long getLongConfig(String key) {
        return prefs.getLong(key, 0L);
    }

    public long getLimit(String key) {
        return getLongConfig(key);
    }

    public int getEventMonitorLimit(String slotId) {
        return prefs.getInt("event_monitor_limit_" + slotId, 0);
    }

    public String getCacheConfig(String callerPackage) {
        return prefs.getString("cache_config_" + callerPackage, null);
    }

    public String getRiskToken(String callerPackage) {
        return prefs.getString("risk_token_" + callerPackage, null);
    }

    @Override
    public long getRetentionDays(String type) {
        return prefs.getLong("RetentionDays_" + type, 0L);
    }

    @Override
    public long getExpireAfterDays(String alias) {
        return prefs.getLong("ExpireAfterDays_" + alias, 0L);
    }

    @Override
    public long getMaxSize(String key) {
        return prefs.getLong("MaxSize_" + key, 0L);
    }

    @Override
    public String getSummary(String key) {
        return prefs.getString("Summary_" + key, null);
    }

    @Override
    public boolean isConsentGiven(String key) {
        return prefs.getBoolean("ConsentGiven_" + key, false);
    }

    @Override
    public boolean isEnabled(String key) {
        return prefs.getBoolean("Enabled_" + key, false);
    }

    @Override
    public int getOffset(String key) {
        return prefs.getInt("Offset_" + key, 0);
    }

    @Override
    public String getPolicy(String appPkg) {
        return prefs.getString("Policy_" + appPkg, null);
    }

    @Override
    public String getPackageName(String key) {
        return prefs.getString("PackageName_" + key, null);
    }

    @Override
    public void setExpiry(String key, long justDate) {
        prefs.edit().putLong("Expiry_" + key, justDate).apply();
    }

    @Override
    public void setApiVersion(String key, int i) {
        prefs.edit().putInt("ApiVersion_" + key, i).apply();
    }

    @Override
    public int getRevision(String packageName) {
        return prefs.getInt("Revision_" + packageName, 0);
    }

    @Override
    public int getCurrentVersion(String packageName) {
        return prefs.getInt("CurrentVersion_" + packageName, 0);
    }

    @Override
    public void clear() {
        prefs.edit().clear().apply();
    }

    @Override
    public void setSummary(String key, String note) {
        prefs.edit().putString("Summary_" + key, note).apply();
    }

    @Override
    public void setChannel(String key, int testAdapterChannel) {
        prefs.edit().putInt("Channel_" + key, testAdapterChannel).apply();
    }

    @Override
    public void setCount(String key, int count) {
        prefs.edit().putInt("Count_" + key, count).apply();
    }

    @Override
    public int getAttemptCount(String posnoteId) {
        return prefs.getInt("AttemptCount_" + posnoteId, 0);
    }

    @Override
    public long getStoredLong(String appPkg, int defVal) {
        return prefs.getLong("StoredLong_" + appPkg, defVal);
    }

    @Override
    public long getTimestamp(String periodType) {
        return prefs.getLong("Timestamp_" + periodType, 0L);
    }

    @Override
    public void setPersistent(String type, boolean persistent) {
        prefs.edit().putBoolean("Persistent_" + type, persistent).apply();
    }

    @Override
    public void setStoredLong(String key, long value) {
        prefs.edit().putLong("StoredLong_" + key, value).apply();
    }

    @Override
    public void setCredentials(String type, String credentials, boolean flag) {
        prefs.edit().putString("Credentials_" + type, credentials).putBoolean("CredentialsFlag_" + type, flag).apply();
    }

    @Override
    public void saveAppConfig(String s, AppConfigRsp rsp, boolean region) {
        prefs.edit().putString("AppConfig_" + s, JsonUtil.toJson(rsp)).putBoolean("AppConfigRegion_" + s, region).apply();
    }

    @Override
    public int getMinAge(String key) {
        return prefs.getInt("MinAge_" + key, 0);
    }

    @Override
    public int getAppVersionCode(String appPackage) {
        return prefs.getInt("AppVersionCode_" + appPackage, 0);
    }

    @Override
    public long getStoredDate(String key) {
        return prefs.getLong("StoredDate_" + key, 0L);
    }

    @Override
    public int getSecurityLevel(String key) {
        return prefs.getInt("SecurityLevel_" + key, 0);
    }

    @Override
    public String getPrivacyUrl(String key) {
        return prefs.getString("PrivacyUrl_" + key, null);
    }

    @Override
    public void setPolicy(String key, String modeStr) {
        prefs.edit().putString("Policy_" + key, modeStr).apply();
    }

    @Override
    public boolean isInstalled(String packageName) {
        return prefs.getBoolean("Installed_" + packageName, false);
    }

    @Override
    public void setRegion(String key, String language) {
        prefs.edit().putString("Region_" + key, language).apply();
    }

    @Override
    public int getAge(String key) {
        return prefs.getInt("Age_" + key, 0);
    }

    @Override
    public long getCreateTime(String key) {
        return prefs.getLong("CreateTime_" + key, 0L);
    }

    @Override
    public int getErrorCode(String key) {
        return prefs.getInt("ErrorCode_" + key, 0);
    }

    @Override
    public String getRegion(String key) {
        return prefs.getString("Region_" + key, null);
    }

    @Override
    public int getHeight(String key) {
        return prefs.getInt("Height_" + key, 0);
    }

    @Override
    public boolean isLocked(String key) {
        return prefs.getBoolean("Locked_" + key, false);
    }

    @Override
    public List<App> getStoredApps(String key) {
        return Collections.emptyList();
    }

    @Override
    public String getCachePath(String key) {
        return prefs.getString("CachePath_" + key, null);
    }

    @Override
    public int getBannerWidth(String key) {
        return prefs.getInt("BannerWidth_" + key, 0);
    }

    @Override
    public void setMaxSize(String key, long maxSize) {
        prefs.edit().putLong("MaxSize_" + key, maxSize).apply();
    }

    @Override
    public void setLastShown(String key, long justDate) {
        prefs.edit().putLong("LastShown_" + key, justDate).apply();
    }

    @Override
    public boolean isStorageAllowed(String key) {
        return prefs.getBoolean("StorageAllowed_" + key, false);
    }

    @Override
    public long getLastUpdate(String key) {
        return prefs.getLong("LastUpdate_" + key, 0L);
    }

    @Override
    public int getBannerHeight(String key) {
        return prefs.getInt("BannerHeight_" + key, 0);
    }

    @Override
    public int getCacheCount(String str) {
        return prefs.getInt("CacheCount_" + str, 0);
    }

    @Override
    public long getCacheBytes(String str) {
        return prefs.getLong("CacheBytes_" + str, 0L);
    }

    @Override
    public String getDownloadPath(String dirName) {
        return prefs.getString("DownloadPath_" + dirName, null);
    }

    @Override
    public int getDefaultTemplate(String packageName) {
        return prefs.getInt("DefaultTemplate_" + packageName, 0);
    }

    @Override
    public boolean isTemplateConvertAvailable(String packageName) {
        return prefs.getBoolean("TemplateConvertAvailable_" + packageName, false);
    }

    @Override
    public boolean isShown(String posnoteId) {
        return prefs.getBoolean("Shown_" + posnoteId, false);
    }

    @Override
    public boolean isDisabled(String key) {
        return prefs.getBoolean("Disabled_" + key, false);
    }

    @Override
    public int getConnectTimeout(String key) {
        return prefs.getInt("ConnectTimeout_" + key, 0);
    }

    @Override
    public int getStoredInt(String key) {
        return prefs.getInt("StoredInt_" + key, 0);
    }

    @Override
    public boolean isOpenMeasure(String key) {
        return prefs.getBoolean("OpenMeasure_" + key, false);
    }

    @Override
    public void setLastUpdate(String key, long lastUpdate) {
        prefs.edit().putLong("LastUpdate_" + key, lastUpdate).apply();
    }

    @Override
    public void setDelay(String key, long delay) {
        prefs.edit().putLong("Delay_" + key, delay).apply();
    }

    @Override
    public int getLogThreshold(String key) {
        return prefs.getInt("LogThreshold_" + key, 0);
    }

    @Override
    public boolean isAppChanged(String key) {
        return prefs.getBoolean("AppChanged_" + key, false);
    }

    @Override
    public boolean isBlocked(String packageName) {
        return prefs.getBoolean("Blocked_" + packageName, false);
    }

    @Override
    public long getWaitTime(String key) {
        return prefs.getLong("WaitTime_" + key, 0L);
    }

    @Override
    public long getLastTime(String type) {
        return prefs.getLong("LastTime_" + type, 0L);
    }

    @Override
    public boolean isSupported(String key) {
        return prefs.getBoolean("Supported_" + key, false);
    }

    @Override
    public String getOAID(String key) {
        return prefs.getString("OAID_" + key, null);
    }

    @Override
    public int getTtl(String key) {
        return prefs.getInt("Ttl_" + key, 0);
    }

    @Override
    public boolean isRegistered(String key) {
        return prefs.getBoolean("Registered_" + key, false);
    }

    @Override
    public int getDisplayRegion(String packageName) {
        return prefs.getInt("DisplayRegion_" + packageName, 0);
    }

    @Override
    public boolean isAppRecord(String key) {
        return prefs.getBoolean("AppRecord_" + key, false);
    }

    @Override
    public int getPriority(String key) {
        return prefs.getInt("Priority_" + key, 0);
    }

    @Override
    public int getAppStatus(String packageName) {
        return prefs.getInt("AppStatus_" + packageName, 0);
    }

    @Override
    public String getScopeStr(String key) {
        return prefs.getString("ScopeStr_" + key, null);
    }

    @Override
    public String getIconUrl(String iconCacheKey) {
        return prefs.getString("IconUrl_" + iconCacheKey, null);
    }

    @Override
    public int getSubAdCount(String key) {
        return prefs.getInt("SubAdCount_" + key, 0);
    }

    @Override
    public Boolean getChecked(String key, String packageName) {
        String k = "Checked_" + key + "_" + packageName;
        return prefs.contains(k) ? prefs.getBoolean(k, false) : null;
    }

    @Override
    public int getIntValue(String key) {
        return prefs.getInt("IntValue_" + key, 0);
    }

    @Override
    public int getIntSetting(String key) {
        return prefs.getInt("IntSetting_" + key, 0);
    }

    @Override
    public int getIntConfig(String key) {
        return prefs.getInt("IntConfig_" + key, 0);
    }

    @Override
    public int getIntOption(String key) {
        return prefs.getInt("IntOption_" + key, 0);
    }

    @Override
    public void setStoredString(String key, String value) {
        prefs.edit().putString("StoredString_" + key, value).apply();
    }

    @Override
    public void setAttr(String key, String value) {
        prefs.edit().putString("Attr_" + key, value).apply();
    }

    @Override
    public boolean isAvailable() {
        return prefs.getBoolean("Available", true);
    }

    @Override
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet("StringSet_" + key, Collections.<String>emptySet());
    }

    @Override
    public Set<String> getStoredSet(String key) {
        return prefs.getStringSet("StoredSet_" + key, Collections.<String>emptySet());
    }

    @Override
    public int getQuota(String packageName) {
        return prefs.getInt("Quota_" + packageName, 0);
    }

    @Override
    public Long getUpdateTime(String packageName) {
        return prefs.contains("Delay_" + packageName) ? prefs.getLong("Delay_" + packageName, 0L) : null;
    }
}
