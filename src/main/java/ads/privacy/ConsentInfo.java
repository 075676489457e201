/*
 * Holds consent details (two timestamps, an id, country, language and version) as plain fields
 * with accessors, and copyFrom merges another instance into this one.
 */
package ads.privacy;

public class ConsentInfo {
    /**
     * -1 marks an unset time, and copyFrom relies on it to decide which times to copy.
     */
    public long consentTime = -1;
    public long updateTime = -1;
    public String uuid;
    public String countryCode;
    public String language;
    public String version;

    public ConsentInfo() {

    }

    /**
     * A null source changes nothing. Times are copied only when they are set, so a source whose
     * updateTime is -1 leaves this object's update time alone. The four strings are always copied,
     * nulls included.
     */
    public void copyFrom(ConsentInfo consentInfo) {
        if (consentInfo == null) {
            return;
        }

        if (consentInfo.getConsentTime() != -1) {
            setConsentTime(consentInfo.getConsentTime());
        }
        if (consentInfo.getUpdateTime() != -1) {
            setUpdateTime(consentInfo.getUpdateTime());
        }
        setUuid(consentInfo.getUuid());
        setCountryCode(consentInfo.getCountryCode());
        setLanguage(consentInfo.getLanguage());
        setVersion(consentInfo.getVersion());
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUuid() {
        return uuid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public String getVersion() {
        return version;
    }

    public void setConsentTime(long consentTime) {
        this.consentTime = consentTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getConsentTime() {
        return consentTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
