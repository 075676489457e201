/*
 * Lists seven cache state int codes, running consecutively from 0 through 6.
 */
package com.huawei.openalliance.constant;

public interface CacheState {
    int STATE_ZERO = 0;

    int STATE_ONE = 1;

    int STATE_TWO = 2;

    int STATE_THREE = 3;

    int STATE_FOUR = 4;

    int STATE_FIVE = 5;

    int STATE_SIX = 6;
}
