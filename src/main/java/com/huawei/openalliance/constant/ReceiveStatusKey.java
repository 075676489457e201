/*
 * Holds data key strings for the reward, linked landing and interstitial ad status entries, each
 * ending in _status_receive.
 */
package com.huawei.openalliance.constant;

public interface ReceiveStatusKey {
    /**
     * 数据KEY：激励广告奖励状态
     */
    String REWARD_STATUS_RECEIVE = "reward_status_receive";

    /**
     * 数据KEY：链接直达广告状态
     */
    String LINKED_LANDING_STATUS_RECEIVE = "linked_landing_status_receive";

    /**
     * 数据KEY：插屏广告状态
     */
    String INTERSTITIAL_STATUS_RECEIVE = "interstitial_status_receive";
}
