/*
 * Holds only ControlFlag, constants for button visibility and fixed sizing.
 */
package com.bytedance.sdk.openadsok.core.video.nativevideo;

public interface VideoControlOptions {

    enum ControlFlag {
        hideCloseBtn, alwayShowBackBtn, alwayShowMediaView, fixedSize, hideBackBtn, hideTopMoreBtn
    }

}
