/*
 * Static facade over one shared AdSdkCore; init hands it the application context rather than the
 * caller's context.
 */
package app.ad.sdk;

import android.content.Context;

/**
 * AdSdk initiation.
 */
public final class AdSdk {

    public static AdSdkCore sdk = new AdSdkCore();

    public static void init(Context context) {
        sdk.start(context.getApplicationContext());
    }

    public static String getVersion() {
        return sdk.getVersion();
    }

    public static boolean isInitialized() {
        return sdk.isInitialized();
    }

}
