// Stand-in for the huawei SDK class MgtCertRecord: the kit's management-certificate row (a package and one
// signing-certificate hash) with the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class MgtCertRecord {
    public static final String TABLE = "MgtCertRecord";
    private String packageName;
    private String cert;
    public MgtCertRecord() {}
    public MgtCertRecord(java.lang.String packageName, java.lang.String cert) { this.packageName = packageName; this.cert = cert; }
    public boolean matches(com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord other) {
        return other != null && java.util.Objects.equals(packageName, other.packageName) && java.util.Objects.equals(cert, other.cert);
    }
    public android.content.ContentValues toContentValues(android.content.Context context) {
        android.content.ContentValues values = new android.content.ContentValues();
        values.put("package_name", packageName);
        values.put("cert", cert);
        return values;
    }
    @Override
    public String toString() { return packageName + ":" + cert; }
}
