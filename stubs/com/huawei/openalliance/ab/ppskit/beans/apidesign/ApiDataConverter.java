// Stand-in for the huawei SDK class ApiDataConverter: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.apidesign;

public class ApiDataConverter {
    public static com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord g(com.huawei.openalliance.ab.ppskit.beans.apidesign.ApiAdData a0) { return null; }
}
