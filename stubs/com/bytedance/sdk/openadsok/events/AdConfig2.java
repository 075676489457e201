// Stand-in for the bytedance SDK class AdConfig2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.events;

public class AdConfig2 {
}
