// Stand-in for the Pangle SDK class TTAdSdk: init succeeds at once and the ad manager makes TTAdNative
// loaders that fill placeholder ads. Only the members callers call.
package com.bytedance.sdk.openadsok;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    private static boolean initSuccess;
    private static final TTAdManager manager = new TTAdManager();

    public static TTAdManager getAdManager() { return manager; }
    public static boolean isInitSuccess() { return initSuccess; }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initSuccess = true;
            if (callback != null) callback.success();
        });
    }
}
