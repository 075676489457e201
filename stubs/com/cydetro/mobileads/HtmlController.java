// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;

/** Shows an HTML creative. */
public class HtmlController {
    public HtmlController(Context context, String dspCreativeId) {
    }
}
