/*
 * Defines two display mode int codes, 1 and 2.
 */
package com.huawei.openalliance.constant;

public interface DisplayMode {
    int DISPLAY_ONE = 1;

    int DISPLAY_TWO = 2;

}
