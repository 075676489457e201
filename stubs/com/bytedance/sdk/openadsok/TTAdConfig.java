// Stand-in for the Pangle SDK (TTAdConfig and its Builder).
package com.bytedance.sdk.openadsok;

public class TTAdConfig {
    public static class Builder {
        public Builder appId(String appId) { return this; }
        public Builder useTextureView(boolean use) { return this; }
        public Builder debug(boolean debug) { return this; }
        public Builder supportMultiProcess(boolean support) { return this; }
        public Builder coppa(int coppa) { return this; }
        public Builder setGDPR(int gdpr) { return this; }
        public TTAdConfig build() { return new TTAdConfig(); }
    }
}
