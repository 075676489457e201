// Stand-in for PackageCache, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.adutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Apps downloaded through an ad: package name -> the key of the download that brought it (PackageReceiver
 * reads it when the package is added), and whether Google Play is on the device.
 */
public class PackageCache {
    public static boolean gpInstalled;
    public static final Map<String, String> packageUnits = new ConcurrentHashMap<>();

    /** Opens the system installer for a downloaded APK, remembering its download task key. */
    public static void install(Context context, String packageName, String taskKey, File apk) {
        if (packageName != null && taskKey != null) {
            packageUnits.put(packageName, taskKey);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
