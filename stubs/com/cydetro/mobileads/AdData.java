// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

/** What MoPub passes to a full-screen ad adapter. */
public class AdData {
}
