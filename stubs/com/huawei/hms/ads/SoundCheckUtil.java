// Stand-in for the huawei SDK class SoundCheckUtil: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class SoundCheckUtil {
    public static <R> R init(android.widget.ImageView a0) { return null; }
}
