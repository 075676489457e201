// Stand-in for the Huawei HMS Ads SDK (HwAds): init does nothing.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {}
}
