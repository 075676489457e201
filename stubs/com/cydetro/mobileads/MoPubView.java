// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;
import android.graphics.Point;
import android.widget.FrameLayout;

/** The MoPub banner view: a plain frame. */
public class MoPubView extends FrameLayout implements MoPubAd {
    private final AdViewController controller;

    public MoPubView(Context context) {
        super(context);
        controller = new AdViewController(context, this);
    }

    @Override
    public AdViewController getAdViewController() {
        return controller;
    }

    @Override
    public Point resolveAdSize() {
        return new Point(getWidth(), getHeight());
    }
}
