/*
 * Decides whether a permission is held by combining the runtime permission check with the matching
 * app-op check, and wraps runtime permission requests so they run only on API 23 and later.
 * hasPermission and hasPermissions test the calling process's own pid, uid and package through
 * validatePermission.
 */
package app.util3;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import ads.core.Logger;

public abstract class PermissionUtils {
    // Returns 0 when granted, -1 when denied or on error, -2 when the app op is not allowed.
    public static int validatePermission(Context context, String permission, String packageName, int pid, int uid) {
        int checkOp;

        try {
            int res = context.checkPermission(permission, pid, uid);
            if (-1 == res) {
                return -1;
            }
            String op = null;
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt >= 23) {
                op = AppOpsManager.permissionToOp(permission);
            }
            // Permissions with no app op pass on the permission check alone, and so does every
            // permission below API 23, where op stays null.
            if (op == null) {
                return 0;
            }
            if (TextUtils.isEmpty(packageName)) {
                // Without a package name, the first package sharing the uid is used, and a uid
                // with no packages counts as denied.
                String[] array = context.getPackageManager().getPackagesForUid(uid);
                if (CollectionUtils.isEmpty(array)) {
                    return -1;
                }
                packageName = array[0];
            }
            if (sdkInt >= 23) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                // The no-throw variant reports a mode instead of throwing; only mode 0 (allowed)
                // leads to a result of 0 below, so any other mode gives -2.
                checkOp = appOpsManager.noteProxyOpNoThrow(op, packageName);
            } else {
                checkOp = 1;
            }
        } catch (Throwable th) {
            Logger.warn("PermissionUtil", "validatePermission " + th.getClass().getSimpleName());
            return -1;
        }
        if (checkOp != 0) {
            return -2;
        }
        return 0;
    }

    public static void requestPermissions(Activity activity, String[] permissionArray, int requestCode) {
        if (isRuntimePermissionSupported()) {
            activity.requestPermissions(permissionArray, requestCode);
        }
    }

    public static boolean isRuntimePermissionSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean hasPermission(Context context, String permission) {
        if (context == null || TextUtils.isEmpty(permission)) {
            Logger.info("PermissionUtil", "hasPermission Invalid Input Param");
            return false;
        }
        int value = validatePermission(context, permission, context.getPackageName(),
                android.os.Process.myPid(), android.os.Process.myUid());
        return value == 0;
    }

    public static boolean hasPermissions(Context context, String[] permissionArray) {
        boolean result = true;
        // Every permission is checked even after one fails, and an empty array gives true.
        for (String permission : permissionArray) {
            if (!hasPermission(context, permission)) {
                result = false;
            }
        }
        return result;
    }
}
