// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * A native ad request. It fills with a placeholder ad drawn by the first registered renderer, or
 * fails with no fill when the unit id starts with "fail".
 */
public class MoPubNative {
    public interface MoPubNativeNetworkListener {
        void onNativeLoad(NativeAd nativeAd);

        void onNativeFail(NativeErrorCode errorCode);
    }

    private final String adUnitId;
    private final MoPubNativeNetworkListener listener;
    private final List<MoPubAdRenderer> renderers = new ArrayList<>();
    private Map<String, Object> localExtras = new TreeMap<>();

    public MoPubNative(Context context, String adUnitId, MoPubNativeNetworkListener listener) {
        this.adUnitId = adUnitId;
        this.listener = listener;
    }

    public void setLocalExtras(Map<String, Object> localExtras) {
        this.localExtras = new TreeMap<>(localExtras);
    }

    public void registerAdRenderer(MoPubAdRenderer renderer) {
        renderers.add(renderer);
    }

    public void makeRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId.startsWith("fail") || renderers.isEmpty()) {
                listener.onNativeFail(NativeErrorCode.NETWORK_NO_FILL);
            } else {
                listener.onNativeLoad(new NativeAd(new BaseNativeAd("MoPub ad", "A placeholder native ad", "Open"), renderers.get(0)));
            }
        });
    }
}
