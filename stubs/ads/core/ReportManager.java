// Stand-in for ReportManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ReportManager {
    public static ReportManager getInstance(android.content.Context a0) { return new ReportManager(); }
    public void reportEvent(String event, String data, Object a2, Object a3) { }
}
