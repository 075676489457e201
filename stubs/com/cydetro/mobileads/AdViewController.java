// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;

/** Drives the loading of a MoPub ad view. */
public class AdViewController {
    public AdViewController(Context context, MoPubAd adView) {
    }
}
