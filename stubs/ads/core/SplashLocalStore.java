// Stand-in for SplashLocalStore, an internal class of a bundled ad SDK copy whose source is not in the repo: the kit's
// store of splash events of one type, pruned like its sibling stores (RecordSpec, ReportConfig) by the kit's synced retention values.
package ads.core;

public class SplashLocalStore extends DurationTracker {
    private final int type;
    public SplashLocalStore(android.content.Context a0, int a1) { super(a0); this.type = a1; }

    @Override
    public int size() { return type; }

    @Override
    public long getLong(String key) { return ads.db.AppConfigManager.getInstance(appContext).getLongConfig(key); }
}
