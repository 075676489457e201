// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.graphics.Point;

/** A MoPub ad view. */
public interface MoPubAd {
    AdViewController getAdViewController();

    Point resolveAdSize();
}
