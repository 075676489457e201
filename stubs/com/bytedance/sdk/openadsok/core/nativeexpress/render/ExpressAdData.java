// Stand-in for the bytedance SDK class ExpressAdData: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress.render;

public class ExpressAdData {
    public <R> R getAdInfo() { return null; }
    public <R> R getExtraJson() { return null; }
    public <R> R getRenderType() { return null; }
    public <R> R getTracker() { return null; }
}
