// Stand-in for GlobalLocalStore, an internal class of a bundled ad SDK copy whose source is not in the repo: the kit's
// store of the ads kit's global events, pruned like its sibling stores (RecordSpec, ReportConfig) by the kit's synced retention values.
package ads.core;

public class GlobalLocalStore extends DurationTracker {
    public GlobalLocalStore(android.content.Context a0) { super(a0); }

    @Override
    public int size() { return -1; }

    @Override
    public long getLong(String key) { return ads.db.AppConfigManager.getInstance(appContext).getLongConfig(key); }
}
