// Stand-in for the bytedance SDK class AdSlotBase: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.video.nativevideo;

public class AdSlotBase {
}
