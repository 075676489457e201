/*
 * Holds two int acknowledgement flags, 1 for yes and 0 for no.
 */
package com.huawei.openalliance.constant;

public interface AckFlag {
    int ACK_YES = 1;

    int ACK_NO = 0;
}
