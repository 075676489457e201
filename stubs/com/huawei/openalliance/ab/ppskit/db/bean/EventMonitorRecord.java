// Stand-in for the huawei SDK class EventMonitorRecord: a plain bean with only the members the bundled SDK copies call
// (w = event type, x = time, y = request id; z reads the request id back).
package com.huawei.openalliance.ab.ppskit.db.bean;

public class EventMonitorRecord {
    public int type;
    public long time;
    public String reqId;

    public void w(int type) { this.type = type; }
    public void x(long time) { this.time = time; }
    public void y(String reqId) { this.reqId = reqId; }
    public String z() { return reqId; }
}
