// Stand-in for the huawei SDK class ae_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class ae_2 {
    public static java.lang.String V(java.lang.String a0) { return null; }
    public static interface a_2 {
    }
}
