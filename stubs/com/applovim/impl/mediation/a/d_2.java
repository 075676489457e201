// Stand-in for the AppLovin MAX SDK (its MaxAd implementation, obfuscated name kept): a placeholder ad of the
// "placeholder" network, carrying the native ad when it is one.
package com.applovim.impl.mediation.a;

import com.applovim.mediation.MaxAd;
import com.applovim.mediation.MaxError;
import com.applovim.mediation.nativeAds.MaxNativeAd;

public class d_2 implements MaxAd {
    private final String adUnitId;
    private final MaxNativeAd nativeAd;

    public d_2(String adUnitId, MaxNativeAd nativeAd) {
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    public String getAdUnitId() { return adUnitId; }
    public String getNetworkName() { return "placeholder"; }
    public MaxNativeAd getNativeAd() { return nativeAd; }

    public static MaxError noFill() {
        return new MaxError() {
            public int getCode() { return 204; }
            public String getMessage() { return "No Fill"; }
        };
    }
}
