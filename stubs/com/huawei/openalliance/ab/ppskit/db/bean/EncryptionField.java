// Stand-in for the huawei SDK class EncryptionField: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class EncryptionField {
    public <R> R a(android.content.Context a0) { return null; }
    public <R> R b(byte[] a0) { return null; }
}
