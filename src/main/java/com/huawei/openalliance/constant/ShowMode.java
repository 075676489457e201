/*
 * Numbers three show modes from 0 to 2.
 */
package com.huawei.openalliance.constant;

public interface ShowMode {
    int SHOW_ZERO = 0;

    int SHOW_ONE = 1;

    int SHOW_TWO = 2;
}
