// Written for the build: BaseDao with the members its callers use.
package ads.db;

public class BaseDao {
    public BaseDao() {}
    public BaseDao(android.content.Context a0) {}
    public void delete(java.lang.Class<com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord> a0, Object a1, Object a2) { }
    public java.util.List query(java.lang.Class<com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord> a0, Object a1, Object a2, Object a3, Object a4, Object a5) { return null; }
}
