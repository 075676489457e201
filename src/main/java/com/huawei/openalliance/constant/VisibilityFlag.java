/*
 * Encodes visible as int 1 and hidden as int 0.
 */
package com.huawei.openalliance.constant;

public interface VisibilityFlag {
    int VISIBLE = 1;

    int HIDDEN = 0;
}
