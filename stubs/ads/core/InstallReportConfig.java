// Stand-in for InstallReportConfig, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls: the report counters' store, which keeps nothing.
package ads.core;

public class InstallReportConfig implements LocalStore {
    public InstallReportConfig() {}
    public InstallReportConfig(android.content.Context context) {}
    @Override public int size() { return 0; }
    @Override public long getLong(String key) { return 0; }
    @Override public void delete(String key) {}
    @Override public void touch(String key) {}
    @Override public void increment(String key) {}
}
