// Written for the build: InstallManager with the members its callers use.
package ads.core;

public class InstallManager {
    public static ads.core.InstallManager getInstance(android.content.Context a0) { return null; }
    public static ads.core.InstallManager getInstance(com.huawei.openalliance.ab.ppskit.activity.InstallActivity a0) { return null; }
    public <R> R install(java.lang.String a0, java.lang.String a1, java.lang.String a2, Object a3) { return null; }
}
