// Stand-in for the huawei SDK class ReqBean: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.base;

public class ReqBean {
    public java.lang.String getAction() { return null; }
    public java.lang.String getPublicKey() { return null; }
    public java.lang.String getServiceId() { return null; }
    public java.lang.String getUrlPath() { return null; }
}
