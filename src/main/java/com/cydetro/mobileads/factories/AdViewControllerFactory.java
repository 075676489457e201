/*
 * Builds AdViewController objects through a replaceable singleton: the static create forwards to
 * internalCreate on whatever instance currently holds, so swapping it through setInstance changes
 * what every later create returns.
 */
package com.cydetro.mobileads.factories;

import android.content.Context;

import com.cydetro.mobileads.AdViewController;
import com.cydetro.mobileads.MoPubAd;

public class AdViewControllerFactory {
    public static AdViewControllerFactory instance = new AdViewControllerFactory();

    @Deprecated
    public static void setInstance(AdViewControllerFactory factory) {
        instance = factory;
    }

    public static AdViewController create(Context context, MoPubAd adView) {
        return instance.internalCreate(context, adView);
    }

    public AdViewController internalCreate(Context context, MoPubAd adView) {
        return new AdViewController(context, adView);
    }
}
