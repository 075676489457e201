// Written for the build: EventRecordConverter with the members its callers use.
package ads.core;

public class EventRecordConverter {
    public static com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord toContentRecordFromPrecontent(java.lang.String a0, java.lang.String a1, java.lang.Object a2, com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent a3, int a4) { return null; }
    public static com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord toContentRecordWithContent(java.lang.String a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.metadata.Content a3, int a4) { return null; }
}
