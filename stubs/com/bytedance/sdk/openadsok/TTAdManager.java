// Stand-in for the Pangle SDK (TTAdManager).
package com.bytedance.sdk.openadsok;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
    public int getDebugLog() { return 0; }
}
