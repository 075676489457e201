package app.bralezo;

import android.app.Activity;

import com.facebook.appevents.aam.MetadataViewObserver;

/**
 * facebook-core's metadata view observer, which AutoLoggingManager hands a resumed activity to
 * (Kotlin-internal in facebook-core, so it is reached from Java).
 */
final class DownloadApi {
    private DownloadApi() {
    }

    static void showGuide(Activity activity) {
        MetadataViewObserver.startTrackingActivity(activity);
    }
}
