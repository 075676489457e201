// Written for the build: ActivityHelper with the members its callers use.
package app.util3;

public class ActivityHelper {
    public static <R> R configure(com.huawei.openalliance.ab.ppskit.activity.InstallActivity a0, int a1) { return null; }
}
