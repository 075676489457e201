// Stand-in for the Huawei HMS Ads SDK (NativeAdConfiguration and its Builder).
package com.huawei.hms.ads.nativead;

public class NativeAdConfiguration {
    public static class Builder {
        public Builder setChoicesPosition(int position) { return this; }
        public NativeAdConfiguration build() { return new NativeAdConfiguration(); }
    }
}
