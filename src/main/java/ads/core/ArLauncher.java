// Written for the build: ArLauncher with the members its callers use.
package ads.core;

public class ArLauncher {
    public static <R> R startArActivity(java.lang.Object a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.lang.String a2, boolean a3) { return null; }
}
