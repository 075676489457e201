// Stand-in for the bytedance SDK class SlotConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class SlotConfig {
    public java.lang.CharSequence appId;
    public Object bidExtra;
    public int fullVideoValue;
    public Object renderMode;
    public int rewardValue;
    public long startTime;
}
