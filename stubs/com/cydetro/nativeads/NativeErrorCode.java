// Stand-in for the MoPub native ads SDK (com.cydetro = com.mopub): only the members the app calls.
package com.cydetro.nativeads;

/** Why a native request got no ad. */
public enum NativeErrorCode {
    NETWORK_NO_FILL(3);

    public final int intCode;

    NativeErrorCode(int intCode) { this.intCode = intCode; }
}
