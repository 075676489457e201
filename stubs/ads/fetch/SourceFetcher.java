// Stand-in for SourceFetcher, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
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
