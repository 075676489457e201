// Stand-in for the Pangle SDK (TTFeedAd): a placeholder native ad.
package com.bytedance.sdk.openadsok;

import android.content.Context;

public class TTFeedAd extends TTNativeAd {
    TTFeedAd(Context context) { super(context); }
}
