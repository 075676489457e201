// Stand-in for the huawei SDK class lm_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class lm_2 {
    public static <R> R Code(java.lang.Object a0) { return null; }
    public static java.io.Serializable V(java.lang.String a0) { return null; }
}
