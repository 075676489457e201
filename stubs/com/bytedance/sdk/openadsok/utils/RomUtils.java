// Stand-in for the bytedance SDK class RomUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class RomUtils {
    public static java.lang.String getRomVersion() { return null; }
    public static <R> R isCustomRom(java.lang.String a0) { return null; }
    public static <R> R isPrimaryRom() { return null; }
    public static <R> R isSecondaryRom() { return null; }
}
