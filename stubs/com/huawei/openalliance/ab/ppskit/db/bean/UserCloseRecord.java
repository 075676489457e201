// Stand-in for the huawei SDK class UserCloseRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class UserCloseRecord {
    public <R> R w(java.lang.Object a0) { return null; }
    public <R> R x(java.lang.String a0) { return null; }
    public <R> R y(java.lang.String a0) { return null; }
}
