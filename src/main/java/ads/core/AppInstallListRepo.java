// Written for the build: AppInstallListRepo with the members its callers use.
package ads.core;

public interface AppInstallListRepo {
    long getAllAppInstallListTime();
    java.lang.String getAppInstallList();
    long getAppInstallListLastTime();
    java.lang.String getAppInstallListUuid();
    void setAllAppInstallListTime(long a0);
    void setAppInstallList(java.lang.String a0);
    void setAppInstallListLastTime(long a0);
    void setAppInstallListUuid(java.lang.String a0);
}
