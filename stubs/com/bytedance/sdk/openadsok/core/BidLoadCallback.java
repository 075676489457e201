// Stand-in for the bytedance SDK class BidLoadCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class BidLoadCallback {
    public <R> R onBidLoaded(Object a0) { return null; }
    public <R> R onError(int a0, java.lang.String a1) { return null; }
}
