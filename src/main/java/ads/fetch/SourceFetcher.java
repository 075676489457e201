// Written for the build: SourceFetcher with the members its callers use.
package ads.fetch;

public class SourceFetcher {
    public SourceFetcher() {}
    public SourceFetcher(android.content.Context a0, com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam a1) {}
    public static <R> R registerCallback(java.lang.Object a0, Object a1) { return null; }
    public <R> R start() { return null; }
    public static interface Callback<T0> {
        void onFailed();
        void onSuccess(java.lang.String a0);
    }
}
