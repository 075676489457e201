// Stand-in for AdType7LocalStore, an internal class of a bundled ad SDK copy whose source is not in the repo: the kit's
// store of events of ad type 7, pruned like its sibling stores (RecordSpec, ReportConfig) by the kit's synced retention values.
package ads.core;

public class AdType7LocalStore extends DurationTracker {
    public AdType7LocalStore(android.content.Context a0) { super(a0); }

    @Override
    public int size() { return 7; }

    @Override
    public long getLong(String key) { return ads.db.AppConfigManager.getInstance(appContext).getLongConfig(key); }
}
