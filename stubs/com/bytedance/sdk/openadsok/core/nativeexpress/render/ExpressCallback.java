// Stand-in for the bytedance SDK class ExpressCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.nativeexpress.render;

public interface ExpressCallback {
}
