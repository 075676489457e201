/*
 * Maps false to int 0 and true to int 1.
 */
package com.huawei.openalliance.constant;

public interface BooleanFlag {
    int FALSE_VALUE = 0;

    int TRUE_VALUE = 1;
}
