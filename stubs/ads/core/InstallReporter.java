// Stand-in for InstallReporter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class InstallReporter {
    public InstallReporter() {}
    public InstallReporter(android.content.Context a0, ads.core.LocalStore a1) {}
    public <R> R onWebClose(int a0, long a1) { return null; }
    public <R> R onWebLoadFinish() { return null; }
    public <R> R onWebOpen() { return null; }
    public static void reportAnalysis(java.lang.String a0, ads.core.AnalysisInfo a1, boolean a2, boolean a3, boolean a4) { }
    public static void reportApiStatistics(java.lang.String a0, java.util.List<ads.core.AnalysisInfo> a1, ads.core.AppResultCallback a2) { }
    public static void reportEvent(java.lang.String a0, ads.core.AnalysisInfo a1, boolean a2, boolean a3) { }
    public <R> R setContentRecord(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return null; }
}
