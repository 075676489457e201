// Stand-in for the myTarget SDK (InterstitialAd, obfuscated names kept): g() loads and fills a placeholder ad
// (fails for a negative slot id), j() shows it; m() sets the listener c_3.
package fj;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class c_2 {
    /** InterstitialAdListener: a = no ad, b = click, c = load, d = display, e = dismiss, f = video completed. */
    public interface c_3 {
        void a(String reason, c_2 ad);
        void b(c_2 ad);
        void c(c_2 ad);
        void d(c_2 ad);
        void e(c_2 ad);
        void f(c_2 ad);
    }

    private final int slotId;
    private c_3 listener;
    private boolean loaded;

    public c_2(int slotId, Context context) { this.slotId = slotId; }

    public void m(c_3 listener) { this.listener = listener; }

    public void g() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (slotId < 0) {
                listener.a("No ad", this);
            } else {
                loaded = true;
                listener.c(this);
            }
        });
    }

    public void j() {
        if (!loaded || listener == null) return;
        loaded = false;
        listener.d(this);
    }
}
