// Stand-in for EventRecordConverter, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class EventRecordConverter {
    public static com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord toContentRecordFromPrecontent(java.lang.String a0, java.lang.String a1, java.lang.Object a2, com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent a3, int a4) { return null; }
    public static com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord toContentRecordWithContent(java.lang.String a0, java.lang.String a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.beans.metadata.Content a3, int a4) { return null; }
}
