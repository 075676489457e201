/*
 * Numbers ad states as int codes from 1 to 10, skipping 4, so code 4 has no named state here.
 */
package com.huawei.openalliance.constant;

public interface AdStatus {
    int STATUS_START = 1;

    int STATUS_PAUSE = 2;

    int STATUS_RESUME = 3;

    int STATUS_STOP = 5;

    int STATUS_COMPLETE = 6;

    int STATUS_FAILED = 7;

    int STATUS_CANCEL = 8;

    int STATUS_RETRY = 9;

    int STATUS_END = 10;

}
