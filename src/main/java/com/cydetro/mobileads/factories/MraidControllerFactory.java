/*
 * Builds MraidController objects from a context, a dspCreativeId and a PlacementType, and passes
 * all three unchanged to the constructor. create goes through internalCreate on the static
 * instance, so a factory installed with setInstance decides every result after it. The instance
 * must stay non-null, since create calls it without checking.
 */
package com.cydetro.mobileads.factories;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cydetro.common.VisibleForTesting;
import com.cydetro.mraid.MraidController;
import com.cydetro.mraid.PlacementType;

public class MraidControllerFactory {
    @NonNull public static MraidControllerFactory instance = new MraidControllerFactory();

    @VisibleForTesting
    public static void setInstance(@NonNull final MraidControllerFactory factory) {
        instance = factory;
    }

    @NonNull
    public static MraidController create(@NonNull final Context context,
                                         @NonNull final String dspCreativeId,
                                         @NonNull final PlacementType placementType) {
        return instance.internalCreate(context, dspCreativeId, placementType);
    }

    @NonNull
    public MraidController internalCreate(@NonNull final Context context,
                                          @NonNull final String dspCreativeId,
                                          @NonNull final PlacementType placementType) {
        return new MraidController(context, dspCreativeId, placementType);
    }
}
