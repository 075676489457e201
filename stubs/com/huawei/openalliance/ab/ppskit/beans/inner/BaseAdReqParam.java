// Stand-in for the huawei SDK class BaseAdReqParam: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class BaseAdReqParam {
    public int a() { return 0; }
}
