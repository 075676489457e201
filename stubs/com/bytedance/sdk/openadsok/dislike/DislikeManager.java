// Stand-in for the bytedance SDK class DislikeManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.dislike;

public class DislikeManager {
    public static com.bytedance.sdk.openadsok.dislike.DislikeManager getInstance() { return null; }
    public static <R> R report(com.bytedance.sdk.openadsok.core.model.AdModel a0, java.util.List<com.bytedance.sdk.openadsok.FilterWord> a1) { return null; }
}
