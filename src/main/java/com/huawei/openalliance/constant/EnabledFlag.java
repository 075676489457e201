/*
 * Encodes disabled as int 0 and enabled as int 1.
 */
package com.huawei.openalliance.constant;

public interface EnabledFlag {
    int DISABLED = 0;

    int ENABLED = 1;

}
