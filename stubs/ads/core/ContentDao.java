// Stand-in for ContentDao, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public class ContentDao {
    public <R> R insertAll(java.util.ArrayList<com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord> a0) { return null; }
    public com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord query(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R saveContent(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return null; }
    public <R> R saveContents(java.util.ArrayList a0) { return null; }
    public <R> R syncRecord(java.lang.String a0, java.lang.Object a1, java.lang.Object a2) { return null; }
    public <R> R update(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0, java.util.List<java.lang.String> a1, java.lang.Object a2) { return null; }
}
