// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mraid;

public enum PlacementType {
    INLINE, INTERSTITIAL
}
