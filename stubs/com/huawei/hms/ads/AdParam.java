// Stand-in for the Huawei HMS Ads SDK (AdParam and its Builder).
package com.huawei.hms.ads;

public class AdParam {
    public static class Builder {
        public AdParam build() { return new AdParam(); }
    }
}
