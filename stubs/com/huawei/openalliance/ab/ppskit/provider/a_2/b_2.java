// Stand-in for the huawei SDK class b_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.provider.a_2;

public class b_2 {
    /** The kit's content-provider uri for a cached file. */
    public static String c(android.content.Context context, String path) { return path; }
}
