// Stand-in for the bytedance SDK class SlotConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class SlotConfig {
    public String appId;
    public Object bidExtra;
    public int fullVideoValue;
    public int renderMode;
    public int rewardValue;
    public long startTime;
}
