// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

import android.view.View;

/** The network's native ad behind a NativeAd: here a plain placeholder with fixed texts. */
public class BaseNativeAd {
    final String title;
    final String text;
    final String callToAction;

    public BaseNativeAd(String title, String text, String callToAction) {
        this.title = title;
        this.text = text;
        this.callToAction = callToAction;
    }

    public void prepare(View view) {
    }
}
