/*
 * Names ad events as case-sensitive string constants. Their style is mixed: "showstart" is all
 * lower case, while "playStart" is camel case. Any comparison must therefore use the exact text.
 */
package com.huawei.openalliance.constant;

public interface AdEventName {
    /**
     * 开始播放
     */
    String PLAY_START = "playStart";

    /**
     * 暂停播放
     */
    String PLAY_PAUSE = "playPause";

    /**
     * 恢复播放
     */
    String PLAY_RESUME = "playResume";

    /**
     * 播放结束
     */
    String PLAY_END = "playEnd";

    /**
     * 广告曝光
     */
    String IMP = "imp";

    /**
     * 跳转成功
     */
    String INTENT_SUCCESS = "intentSuccess";

    /**
     * 跳转失败
     */
    String INTENT_FAIL = "intentFail";

    /**
     * 展现开始
     */
    String SHOW_START = "showstart";

    /**
     * 广告真实曝光
     */
    String PHY_IMP = "phyImp";
}
