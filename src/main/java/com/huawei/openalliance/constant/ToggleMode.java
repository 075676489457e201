/*
 * Defines two on modes, 1 and 2, with no off value declared.
 */
package com.huawei.openalliance.constant;

public interface ToggleMode {
    int ON_ONE = 1;
    int ON_TWO = 2;
}
