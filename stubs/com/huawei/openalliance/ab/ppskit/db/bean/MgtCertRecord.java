// Stand-in for the huawei SDK class MgtCertRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class MgtCertRecord {
    public MgtCertRecord() {}
    public MgtCertRecord(java.lang.String a0, java.lang.String a1) {}
    public <R> R matches(com.huawei.openalliance.ab.ppskit.db.bean.MgtCertRecord a0) { return null; }
}
