/*
 * Makes MoPubView objects from a context. The static create forwards to internalCreate on the
 * replaceable instance, so setInstance alters what every later call returns.
 */
package com.cydetro.mobileads.factories;

import android.content.Context;

import com.cydetro.common.VisibleForTesting;
import com.cydetro.mobileads.MoPubView;

public class MoPubViewFactory {
    public static MoPubViewFactory instance = new MoPubViewFactory();

    @Deprecated
    @VisibleForTesting
    public static void setInstance(MoPubViewFactory factory) {
        instance = factory;
    }

    public static MoPubView create(Context context) {
        return instance.internalCreate(context);
    }

    public MoPubView internalCreate(Context context) {
        return new MoPubView(context);
    }
}
