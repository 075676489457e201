// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.mobileads;

/** Loads and shows one MoPub ad through its network adapter. */
public abstract class AdAdapter {
    public static class BaseAdNotFoundException extends Exception {
    }
}
