// Stand-in for BaseEventReporter2, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class BaseEventReporter2 implements EventReporter {
    public BaseEventReporter2() {}
    public BaseEventReporter2(android.content.Context a0, ads.core.LocalStore a1) {}
    public java.lang.Class getEventRecordClass() { return null; }
    public java.util.concurrent.Executor getExecutor() { return null; }
    public long getLastReportTime() { return 0; }
    public java.lang.String getName() { return null; }
    public java.lang.Class getRecordClass() { return null; }
    public java.lang.String getReporterName() { return null; }
    public long getTimestamp() { return 0; }
    public <R> R reportEvent(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public void setLastReportTime(long a0) { }
    public void setTimestamp(long a0) { }
    @Override public void reportSkip(String slotId, com.huawei.openalliance.ab.ppskit.db.bean.EventRecord event, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord extra) { }
    @Override public void setReportEnabled(String adId, boolean value) { }
    @Override public void reportEvent(String str, com.huawei.openalliance.ab.ppskit.db.bean.EventRecord event, boolean status, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord extra) { }
    @Override public void reportClick(String posNote, com.huawei.openalliance.ab.ppskit.db.bean.EventRecord event, boolean status, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord extra) { }
    @Override public void reportExpose(String posNote, com.huawei.openalliance.ab.ppskit.db.bean.EventRecord event, boolean status, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord extra) { }
    @Override public void reportClose(String s, com.huawei.openalliance.ab.ppskit.db.bean.EventRecord ev, com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord extraData) { }
}
