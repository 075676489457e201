// Stand-in for the bytedance SDK class ExpressVideoListener: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress;

public class ExpressVideoListener {
}
