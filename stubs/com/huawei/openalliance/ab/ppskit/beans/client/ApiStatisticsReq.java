// Stand-in for the huawei SDK class ApiStatisticsReq: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.client;

public class ApiStatisticsReq {
    public int a() { return 0; }
    public long d() { return 0; }
    public int f() { return 0; }
    public <R> R g() { return null; }
    public <R> R i() { return null; }
    public int m() { return 0; }
    public <R> R n() { return null; }
    public <R> R o() { return null; }
    public <R> R p() { return null; }
}
