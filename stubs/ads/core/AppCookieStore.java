// Stand-in for AppCookieStore, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AppCookieStore {
    public static <R> R setGlobalShareData(com.huawei.openalliance.ab.ppskit.beans.metadata.GlobalShareData a0) { return null; }
}
