// Stand-in for the huawei SDK class km_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class km_2 {
    public static Object a_2;
    public static interface a_2 {
    }
}
