// Written for the build: AppInfoUtils with the members its callers use.
package app.util3;

public class AppInfoUtils {
    public static java.lang.String getAppLabel(com.huawei.openalliance.ab.ppskit.activity.InstallActivity a0, java.lang.String a1) { return null; }
    public static java.lang.String getAppName(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.lang.String getAppSignature(android.content.Context a0, java.lang.String a1) { return null; }
    public static java.util.List getCertSha256List(android.content.Context a0, java.lang.String a1) { return null; }
    public static <R> R getInstallChannel(android.content.Context a0, java.lang.String a1) { return null; }
    public static String getPackageName(android.content.Context a0) { return null; }
    public static boolean isAppInstalled(java.lang.Object a0, java.lang.Object a1) { return false; }
    public static com.huawei.openalliance.ab.ppskit.beans.metadata.ParseApkInfo parseApkInfo(android.content.Context a0, java.lang.String a1) { return null; }
    public static <R> R requestInstallAuth(android.content.Context a0, java.lang.Object a1, java.lang.String a2, com.huawei.openalliance.ab.ppskit.download.app.AppDownloadTask a3, ads.core.ActionCallback a4) { return null; }
}
