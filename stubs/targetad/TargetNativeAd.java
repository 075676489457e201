// Stand-in for the myTarget SDK (NativeAd): load() fills a placeholder picture banner (fails for a negative
// slot id). Only the members the app calls.
package targetad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import targetbanner.PromoStyleBanner;

public class TargetNativeAd {
    public interface NativeAdListener {
        void onAdLoaded(PromoStyleBanner banner, TargetNativeAd ad);
        void onAdLoadFailed(String reason, TargetNativeAd ad);
        void onAdClicked(TargetNativeAd ad);
        void onAdShown(TargetNativeAd ad);
        void onAdReady(TargetNativeAd ad);
        void onAdLeftApp(TargetNativeAd ad);
        void onAdDismissed(TargetNativeAd ad);
    }

    private final int slotId;
    private NativeAdListener listener;
    private PromoStyleBanner banner;

    public TargetNativeAd(int slotId, Context context) { this.slotId = slotId; }

    public void setListener(NativeAdListener listener) { this.listener = listener; }
    public void setCachePolicy(int policy) {}
    public PromoStyleBanner getPromoStyleBanner() { return banner; }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (slotId < 0) {
                listener.onAdLoadFailed("No ad", this);
            } else {
                banner = new PromoStyleBanner();
                listener.onAdLoaded(banner, this);
            }
        });
    }

    public void registerView(View view) {
        if (listener != null) listener.onAdShown(this);
    }
}
