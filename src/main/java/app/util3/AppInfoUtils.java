package app.util3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.text.TextUtils;
import com.huawei.openalliance.ab.ppskit.beans.metadata.ParseApkInfo;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

/** The ads kit's package queries: names, install state and signing certificates (SHA-256, hex). */
public final class AppInfoUtils {
    private AppInfoUtils() {
    }

    public static String getPackageName(Context context) {
        return context == null ? null : context.getPackageName();
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return getPackageInfo(context, packageName, 0) != null;
    }

    /** The label of an installed package, or null. */
    public static String getAppLabel(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        CharSequence label = info.applicationInfo.loadLabel(context.getPackageManager());
        return label == null ? null : label.toString();
    }

    public static String getAppName(Context context, String packageName) {
        return getAppLabel(context, packageName);
    }

    /** The SHA-256 of the package's first signing certificate, or null. */
    public static String getAppSignature(Context context, String packageName) {
        List<String> certs = getCertSha256List(context, packageName);
        return certs == null || certs.isEmpty() ? null : certs.get(0);
    }

    /** The SHA-256 of each signing certificate of an installed package, or null when it isn't installed. */
    @SuppressWarnings("deprecation")
    public static List<String> getCertSha256List(Context context, String packageName) {
        PackageInfo info = getPackageInfo(context, packageName, PackageManager.GET_SIGNATURES);
        return info == null ? null : sha256(info.signatures);
    }

    /** Reads an APK file: its application info (paths set so its label loads), version code and signature. */
    @SuppressWarnings("deprecation")
    public static ParseApkInfo parseApkInfo(Context context, String apkPath) {
        if (context == null || TextUtils.isEmpty(apkPath)) {
            return null;
        }
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(apkPath, PackageManager.GET_SIGNATURES);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        ApplicationInfo app = info.applicationInfo;
        app.sourceDir = apkPath;
        app.publicSourceDir = apkPath;
        List<String> certs = sha256(info.signatures);
        return new ParseApkInfo(app, String.valueOf(info.versionCode), certs.isEmpty() ? null : certs.get(0));
    }

    private static PackageInfo getPackageInfo(Context context, String packageName, int flags) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The kit's install-authorization request goes to the HMS core service, which is not on this
     * device: no authorization is given, so nothing is installed and the action ends.
     */
    public static void requestInstallAuth(Context context, String packageName, String apkPath,
                                          com.huawei.openalliance.ab.ppskit.download.app.AppDownloadTask task,
                                          ads.core.ActionCallback callback) {
        if (callback != null) {
            callback.onEnd();
        }
    }

    /** The install channel token the kit's service issued for a download task; none without that service. */
    public static String getInstallChannel(Context context, String taskKey) {
        return null;
    }

    private static List<String> sha256(Signature[] signatures) {
        List<String> out = new ArrayList<>();
        if (signatures == null) {
            return out;
        }
        try {
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    hex.append(String.format("%02x", b));
                }
                out.add(hex.toString());
            }
        } catch (NoSuchAlgorithmException e) {
            out.clear();
        }
        return out;
    }
}
