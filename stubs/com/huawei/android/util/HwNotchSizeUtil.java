// Stand-in for the huawei SDK class HwNotchSizeUtil: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.android.util;

public class HwNotchSizeUtil {
    public static int[] getNotchSize() { return null; }
    public static <R> R hasNotchInScreen() { return null; }
}
