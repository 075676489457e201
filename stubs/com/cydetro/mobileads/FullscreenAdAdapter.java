// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

import android.content.Context;

public class FullscreenAdAdapter extends AdAdapter {
    public FullscreenAdAdapter(Context context, String instanceId, AdData adData) throws BaseAdNotFoundException {
    }
}
