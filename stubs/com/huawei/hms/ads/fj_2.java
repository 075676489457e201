// Stand-in for the huawei SDK class fj_2 (the kit's logger): a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class fj_2 {
    public static void V(String tag, String msg) { android.util.Log.v(tag, msg); }
    public static void Z(String tag, String msg) { android.util.Log.w(tag, msg); }
}
