// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mraid;

import android.content.Context;

/** Shows an MRAID creative. */
public class MraidController {
    public MraidController(Context context, String dspCreativeId, PlacementType placementType) {
    }
}
