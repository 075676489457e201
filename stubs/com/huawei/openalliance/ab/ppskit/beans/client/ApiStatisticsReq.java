// Stand-in for the huawei SDK class ApiStatisticsReq: a plain placeholder with only the members the bundled SDK copies call.
// One API call statistic an app hands the kit: package, app name, sizes, time, code, OAID, url and title.
package com.huawei.openalliance.ab.ppskit.beans.client;

public class ApiStatisticsReq {
    public String a() { return null; }
    public String d() { return null; }
    public int f() { return 0; }
    public int g() { return 0; }
    public long i() { return 0; }
    public String m() { return null; }
    public String n() { return null; }
    public String o() { return null; }
    public String p() { return null; }
}
