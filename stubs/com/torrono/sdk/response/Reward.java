// Stand-in for the torrono SDK class Reward: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class Reward {
    public int remain_sec;
}
