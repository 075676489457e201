// Written for the build: EventMonitorDao with the members its callers use.
package ads.db;

public class EventMonitorDao {
    public static int getInstance(android.content.Context a0) { return 0; }
    public <R> R insertRecord(com.huawei.openalliance.ab.ppskit.db.bean.EventMonitorRecord a0, int a1) { return null; }
    public com.huawei.openalliance.ab.ppskit.db.bean.EventMonitorRecord queryRecord(java.lang.String a0) { return null; }
    public <R> R updateRecordTime(java.lang.Object a0, long a1) { return null; }
}
