// Stand-in for AdRecordManager, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class AdRecordManager {
    public AdRecordManager() {}
    public AdRecordManager(android.content.Context a0) {}
    /** Records a task failure of the kit's executors; the stand-in keeps none. */
    public void record(Throwable error) {}
    public ads.core.AnalysisInfo createAnalysisInfo(boolean a0, Object a1) { return null; }
    public <R> R reportInvalidEvent(java.lang.String a0, java.lang.Object a1, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a2, java.lang.Object a3) { return null; }
    public <R> R reportVideoStartCost(java.lang.String a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.lang.Object a2, long a3) { return null; }
    public <R> R setSdkPackage(java.lang.String a0) { return null; }
    public <R> R setSdkVersion(java.lang.String a0) { return null; }
}
