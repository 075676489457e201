// Stand-in for ReportSender, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ReportSender {
    public ReportSender() {}
    public ReportSender(android.content.Context a0) {}
    public static <R> R processRecord(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return null; }
    public <R> R report(java.lang.String a0, java.lang.String a1, java.lang.String a2, long a3, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a4, java.lang.String a5) { return null; }
    public <R> R reportImageLoadFailed(java.lang.Object a0, java.lang.Object a1, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a2, boolean a3) { return null; }
    public <R> R reportInnerError(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, Object a5, java.lang.Object a6) { return null; }
    public <R> R reportStartSpareSplashAd(java.lang.String a0, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a1, java.lang.Object a2, boolean a3) { return null; }
    public <R> R setCallerInfo(java.lang.String a0) { return null; }
    public <R> R setRequestId(java.lang.String a0) { return null; }
    public <R> R setSlotId(java.lang.String a0) { return null; }
}
