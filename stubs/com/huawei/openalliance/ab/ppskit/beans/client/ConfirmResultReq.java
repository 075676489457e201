// Stand-in for the huawei SDK class ConfirmResultReq: a plain placeholder with only the members the bundled SDK copies call.
// A batch of API call statistics.
package com.huawei.openalliance.ab.ppskit.beans.client;

public class ConfirmResultReq {
    private final java.util.List<ApiStatisticsReq> statistics = new java.util.ArrayList<>();

    public java.util.List<ApiStatisticsReq> a() { return statistics; }
}
