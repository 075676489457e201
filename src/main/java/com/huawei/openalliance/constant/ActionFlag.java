/*
 * Defines two int action values, 1 and 0, as interface constants.
 */
package com.huawei.openalliance.constant;

public interface ActionFlag {
    int ACTION_ONE = 1;

    int ACTION_ZERO = 0;
}
