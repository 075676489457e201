// Stand-in for the bytedance SDK class TTNativeExpressAd: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok;

public class TTNativeExpressAd {
    public static class ExpressAdInteractionListener {
    }
}
