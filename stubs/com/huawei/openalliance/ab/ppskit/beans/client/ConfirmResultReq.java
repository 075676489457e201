// Stand-in for the huawei SDK class ConfirmResultReq: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.client;

public class ConfirmResultReq {
    public int a() { return 0; }
}
