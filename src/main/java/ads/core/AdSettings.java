/*
 * Declares an interface of getters and setters for ad settings, with no implementation here, so
 * any implementer must hold mutable state behind these calls. Besides plain values it exposes a
 * key-based check through isAllowed and a lookup through getSetting that takes a default.
 */
package ads.core;

import com.huawei.openalliance.ab.ppskit.beans.metadata.Location;
import com.huawei.openalliance.ab.ppskit.beans.server.KitConfigRsp;

public interface AdSettings {
    int getVersion();

    String getToken();

    String getLanguage();

    int getOrientation();

    int getMaxCount();

    String getCountry();

    String getAppVersion();

    int getRequestCount();

    int getSize();

    int getPriorityLevel();

    boolean isOptIn();

    int getMode();

    String getAppName();

    String getCountryCode();

    int getStatusCode();

    boolean isReady();

    void setAppId(String appId);

    int getMinSdkVersion();

    String getSlotId();

    boolean isEnabled();

    boolean isAllowed(String key);

    long getTimestamp();

    boolean isExpired(long time);

    String getSetting(String name, String defaultVal);

    Location getLocation();

    /**
     * Long here and the Integer parameters of setMode, setPriority and setCount are boxed, so
     * unlike the primitive long setters they can carry null.
     */
    Long getUpdateTime();

    void setUpdateTime(Long time);

    long getLocationTime();

    void setInstallTime(long time);

    String getSign();

    void setLocation(Location location);

    void setConfigResponse(KitConfigRsp config);

    void setMode(Integer mode);

    void setPriority(Integer level);

    void setLastSyncTime(long time);

    void setExpireTime(long exp);

    void setCacheTime(long cache);

    void setCount(Integer number);

    void setStartTime(long time);

    void setPosition(int pos);

    long getDuration();

    long getStartTime();

    long getEndTime();

    String getContentId();

    void setLanguage(String lang);

    void setFlag(String flag, boolean value);

    boolean isWisSplashEnabled();

    int getRetryCount();

    void setLastCacheTime(long time);

    void setLastCacheDate(String date);

    String getLastCacheDate();

    void setCacheTimes(int times);

    int getCacheTimes();

    String getTvSplashSlotId();
}
