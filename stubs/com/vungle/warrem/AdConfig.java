// Stand-in for the Vungle SDK (AdConfig, obfuscated setter name kept): d(boolean) sets muted.
package com.vungle.warrem;

public class AdConfig {
    private boolean muted;
    public void d(boolean muted) { this.muted = muted; }
}
