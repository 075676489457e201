// Written for the build: CollectionUtils with the members its callers use.
package app.util3;

public class CollectionUtils {
    public static <R> R isArrayEmpty(java.io.File[] a0) { return null; }
    public static boolean isEmpty(java.util.Collection<com.huawei.openalliance.ab.ppskit.db.bean.EventRecord> a0) { return false; }
    public static boolean isEmpty(java.util.List a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.inner.MgtApkInfo> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Ad30> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Content> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Permission> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.Precontent> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.beans.metadata.XRInfo> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord> a0) { return false; }
    public static boolean isEmpty(java.util.List<com.huawei.openalliance.ab.ppskit.inter.data.PermissionEntity> a0) { return false; }
    public static boolean isEmpty(java.util.List<java.lang.String> a0) { return false; }
    public static <R> R isEmptyArray(java.io.File[] a0) { return null; }
}
