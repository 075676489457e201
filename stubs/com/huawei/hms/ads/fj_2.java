// Stand-in for the huawei SDK class fj_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class fj_2 {
    public static <R> R Z(java.lang.String a0, java.lang.String a1) { return null; }
}
