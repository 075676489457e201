// Stand-in for the AppLovin MAX SDK (AppLovinSdkSettings). Only the members the app calls.
package com.applovim.sdk;

public class AppLovinSdkSettings {
    private boolean muted;
    private boolean verbose;
    public void setMuted(boolean muted) { this.muted = muted; }
    public boolean isMuted() { return muted; }
    public void setVerboseLogging(boolean verbose) { this.verbose = verbose; }
    public boolean isVerboseLogging() { return verbose; }
}
