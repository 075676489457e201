// Stand-in for the flat-ads SDK's DownloadApi (not in the repo): tells an APK link from a page and
// opens a page with the system's viewer.
package app.adutil;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class DownloadApi {
    public static boolean isDownloadLink(String link) {
        return link != null && Uri.parse(link).getPath() != null && Uri.parse(link).getPath().endsWith(".apk");
    }

    public static void openLink(Context context, String link) {
        if (link == null) return;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException ignored) {
            // nothing on the device opens it
        }
    }
}
