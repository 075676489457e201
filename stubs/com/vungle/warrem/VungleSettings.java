// Stand-in for the Vungle SDK (VungleSettings and its Builder, obfuscated setter names kept).
package com.vungle.warrem;

public class VungleSettings {
    public static class Builder {
        public Builder h(long minSpace) { return this; }
        public Builder i(long minSpaceForInit) { return this; }
        public Builder g(boolean androidIdOptOut) { return this; }
        public VungleSettings build() { return new VungleSettings(); }
    }
}
