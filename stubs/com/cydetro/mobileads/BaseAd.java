// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

/** A network adapter that MoPub loads by class name. */
public abstract class BaseAd {
}
