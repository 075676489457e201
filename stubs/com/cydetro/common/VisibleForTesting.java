// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.common;

/** Marks members made visible for tests. */
public @interface VisibleForTesting {
}
