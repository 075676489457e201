// Stand-in for the huawei SDK class RewardVerifyConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads.reward;

public class RewardVerifyConfig {
}
