// Stand-in for AppInstallListRepo, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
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
