// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;
import android.widget.FrameLayout;

/** The MoPub banner view: a plain frame. */
public class MoPubView extends FrameLayout implements MoPubAd {
    public MoPubView(Context context) {
        super(context);
    }
}
