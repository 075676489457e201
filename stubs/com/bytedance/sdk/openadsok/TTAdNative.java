// Stand-in for the Pangle SDK (TTAdNative): feed and full-screen loads fill a placeholder ad, or fail
// (code 20001, no ad) when the code id starts with "fail".
package com.bytedance.sdk.openadsok;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface FeedAdListener {
        void onError(int code, String msg);
        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) { this.context = context; }

    private static boolean fails(AdSlot slot) {
        return slot.getCodeId() == null || slot.getCodeId().startsWith("fail");
    }

    public void loadFeedAd(AdSlot slot, FeedAdListener listener) {
        main.post(() -> {
            if (fails(slot)) { listener.onError(20001, "no ad"); return; }
            List<TTFeedAd> ads = new ArrayList<>();
            ads.add(new TTFeedAd(context));
            listener.onFeedAdLoad(ads);
        });
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (fails(slot)) { listener.onError(20001, "no ad"); return; }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd());
            listener.onFullScreenVideoCached();
        });
    }
}
