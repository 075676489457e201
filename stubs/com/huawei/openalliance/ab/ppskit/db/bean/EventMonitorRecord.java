// Stand-in for the huawei SDK class EventMonitorRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class EventMonitorRecord {
    public <R> R w(int a0) { return null; }
    public <R> R x(long a0) { return null; }
    public <R> R y(java.lang.String a0) { return null; }
    public <R> R z() { return null; }
}
