/*
 * Numbers ten download states consecutively from 0 to 9. It also holds a 300 millisecond timeout,
 * which is not itself a state code.
 */
package com.huawei.openalliance.constant;

public interface DownloadState {
    int STATE_ZERO = 0;

    int STATE_ONE = 1;

    int STATE_TWO = 2;

    int STATE_THREE = 3;

    int STATE_FOUR = 4;

    int STATE_FIVE = 5;

    int STATE_SIX = 6;

    int STATE_SEVEN = 7;

    int STATE_EIGHT = 8;

    int STATE_NINE = 9;

    int TIMEOUT_MILLIS = 300;
}
