/*
 * Produces HtmlController objects for a context and dspCreativeId. create delegates to
 * internalCreate on the static instance, which setInstance can swap to change what create returns.
 */
package com.cydetro.mobileads.factories;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cydetro.common.VisibleForTesting;
import com.cydetro.mobileads.HtmlController;

public class HtmlControllerFactory {
    @NonNull public static HtmlControllerFactory instance = new HtmlControllerFactory();

    @VisibleForTesting
    public static void setInstance(@NonNull final HtmlControllerFactory htmlControllerFactory) {
        // The argument must be non-null because create dereferences instance unchecked, so a null
        // here would make the next create throw NullPointerException.
        instance = htmlControllerFactory;
    }

    @NonNull
    public static HtmlController create(@NonNull final Context context,
                                        @NonNull final String dspCreativeId) {
        return instance.internalCreate(context, dspCreativeId);
    }

    @NonNull
    public HtmlController internalCreate(@NonNull final Context context,
                                         @NonNull final String dspCreativeId) {
        return new HtmlController(context, dspCreativeId);
    }
}
