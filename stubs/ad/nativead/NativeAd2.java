// Stand-in for the myTarget SDK (its native ad): only the listener type ad/core/NativeAdBinder names.
package ad.nativead;

public class NativeAd2 {
    public interface NativeAdListener {
    }
}
