// Written for the build: ServiceManagerFactory with the members its callers use.
package ads.db;

public class ServiceManagerFactory {
    public static <R> R getAdServerApi(android.content.Context a0) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp getInstance(android.content.Context a0) { return null; }
    public static <R> R getSourceFetcher(android.content.Context a0) { return null; }
}
