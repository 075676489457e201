// Written for the build: AppCookieStore with the members its callers use.
package ads.core;

public class AppCookieStore {
    public static <R> R setGlobalShareData(com.huawei.openalliance.ab.ppskit.beans.metadata.GlobalShareData a0) { return null; }
}
