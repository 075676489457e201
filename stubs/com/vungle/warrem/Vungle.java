// Stand-in for the Vungle SDK (Vungle): init succeeds at once; a load fills a placeholder ad, or fails when the
// placement id starts with "fail"; playing a loaded ad reports its impression. Only the members the app calls.
package com.vungle.warrem;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.HashSet;
import java.util.Set;
import i80.j_2;
import i80.l_2;
import l80.a_2;
import sdkcallback.SdkInitListener;

public class Vungle {
    private static boolean initialized;
    private static final Set<String> loaded = new HashSet<>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void init(String appId, Context context, SdkInitListener listener, VungleSettings settings) {
        main.post(() -> {
            initialized = true;
            if (listener != null) listener.onSuccess();
        });
    }

    public static boolean isInitialized() { return initialized; }

    public static void loadAd(String id, j_2 callback) {
        main.post(() -> {
            if (id.startsWith("fail")) {
                callback.a(id, new a_2(1, "No fill"));
            } else {
                loaded.add(id);
                callback.b(id);
            }
        });
    }

    public static boolean canPlayAd(String id) { return loaded.contains(id); }

    public static void playAd(String id, AdConfig config, l_2 callback) {
        if (!loaded.remove(id)) {
            callback.a(id, new a_2(10, "Ad not loaded"));
            return;
        }
        callback.c(id);
        callback.b(id);
    }
}
