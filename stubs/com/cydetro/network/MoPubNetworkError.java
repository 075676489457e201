// Stand-in for the MoPub SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.network;

/** A failed MoPub network request. */
public class MoPubNetworkError extends Exception {
}
