/*
 * Encodes switch on as int 1 and switch off as int 0.
 */
package com.huawei.openalliance.constant;

public interface SwitchState {
    int SWITCH_ON = 1;

    int SWITCH_OFF = 0;
}
