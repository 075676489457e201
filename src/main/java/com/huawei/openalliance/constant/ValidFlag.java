/*
 * Encodes invalid as int 0 and valid as int 1.
 */
package com.huawei.openalliance.constant;

public interface ValidFlag {
    int VALID_NO = 0;

    int VALID_YES = 1;
}
