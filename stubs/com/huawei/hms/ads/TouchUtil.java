// Stand-in for the huawei SDK class TouchUtil: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class TouchUtil {
    public static <R> R getClickInfo(Object a0, android.view.MotionEvent a1) { return null; }
    public static boolean isInvalidTouch(Object a0, android.view.MotionEvent a1) { return false; }
}
