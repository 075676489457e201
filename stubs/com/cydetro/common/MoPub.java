// Stand-in for the MoPub SDK (MoPub): initialisation completes at once. Only the members the app calls.
package com.cydetro.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    private static boolean initialized;

    public static boolean isSdkInitialized() { return initialized; }

    /** No personal-information consent is given here. */
    public static boolean canCollectPersonalInformation() { return false; }

    public static void initializeSdk(Context context, String adUnitId, Runnable onInitialized) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (onInitialized != null) onInitialized.run();
        });
    }
}
