// Stand-in for the huawei SDK class et_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class et_2 {
    public static com.huawei.hms.ads.z_2 Code() { return null; }
}
