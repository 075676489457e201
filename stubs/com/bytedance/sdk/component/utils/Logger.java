// Stand-in for the bytedance SDK class Logger: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class Logger {
    public static <R> R debug(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static <R> R debug(java.lang.Object a0, java.lang.Object a1, int a2) { return null; }
    public static <R> R debug(java.lang.Object a0, java.lang.Object a1, java.lang.String a2) { return null; }
    public static <R> R debug(java.lang.Object a0, java.lang.Object a1, org.json.JSONObject a2) { return null; }
    public static <R> R debug(java.lang.Object a0, java.lang.String a1) { return null; }
    public static <R> R debug(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R e(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R error(java.lang.String a0) { return null; }
    public static <R> R error(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
    public static <R> R info(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static <R> R info(java.lang.String a0, java.lang.String a1) { return null; }
    public static <R> R isDebug() { return null; }
    public static <R> R warn(java.lang.Object a0, java.lang.Object a1) { return null; }
    public static <R> R warn(java.lang.Object a0, java.lang.Object a1, java.lang.Throwable a2) { return null; }
    public static <R> R warn(java.lang.String a0, java.lang.String a1, java.lang.Throwable a2) { return null; }
}
