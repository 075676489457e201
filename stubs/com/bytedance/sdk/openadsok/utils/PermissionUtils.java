// Stand-in for the bytedance SDK class PermissionUtils: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.utils;

public class PermissionUtils {
    public static <R> R hasRequiredPermissions(android.content.Context a0) { return null; }
}
