/*
 * Creates FullscreenAdAdapter objects for a context, instance id and AdData. The static create
 * forwards to internalCreate on the replaceable instance, so a substituted factory decides every
 * later result. internalCreate declares AdAdapter.BaseAdNotFoundException without catching it, so
 * it reaches the caller of create.
 */
package com.cydetro.mobileads.factories;

import android.content.Context;

import com.cydetro.mobileads.AdAdapter;
import com.cydetro.mobileads.AdData;
import com.cydetro.mobileads.FullscreenAdAdapter;

public class FullscreenAdAdapterFactory {
    public static FullscreenAdAdapterFactory instance = new FullscreenAdAdapterFactory();

    @Deprecated
    public static void setInstance(FullscreenAdAdapterFactory factory) {
        instance = factory;
    }

    public static FullscreenAdAdapter create(
            final Context context,
            final String instanceId,
            final AdData adData
    ) throws AdAdapter.BaseAdNotFoundException {
        return instance.internalCreate(context, instanceId, adData);
    }

    public FullscreenAdAdapter internalCreate(
            final Context context,
            final String instanceId,
            final AdData adData
    ) throws AdAdapter.BaseAdNotFoundException {
        return new FullscreenAdAdapter(context, instanceId, adData);
    }
}
