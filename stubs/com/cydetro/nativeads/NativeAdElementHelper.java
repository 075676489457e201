// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

public final class NativeAdElementHelper {
    private NativeAdElementHelper() {
    }

    public static String getNativeTitle(BaseNativeAd ad) { return ad == null ? null : ad.title; }

    public static String getNativeBody(BaseNativeAd ad) { return ad == null ? null : ad.text; }

    public static String getNativeCta(BaseNativeAd ad) { return ad == null ? null : ad.callToAction; }
}
