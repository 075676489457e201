// Stand-in for the bytedance SDK class GeckoConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.geckox;

public class GeckoConfig {
}
