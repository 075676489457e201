// Stand-in for ArLauncher, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ArLauncher {
    public static <R> R startArActivity(java.lang.Object a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.lang.String a2, boolean a3) { return null; }
}
