/*
 * Encodes a switch as int 1 for on and 0 for off.
 */
package com.huawei.openalliance.constant;

public interface SwitchFlag {
    /**
     * 开关开启
     */
    int ON = 1;

    /**
     * 开关关闭
     */
    int OFF = 0;
}
