/*
 * Numbers seven connection states consecutively from 1 to 7, with no zero state declared.
 */
package com.huawei.openalliance.constant;

public interface ConnectionState {
    int CONNECTED_ONE = 1;

    int CONNECTED_TWO = 2;

    int CONNECTED_THREE = 3;

    int CONNECTED_FOUR = 4;

    int CONNECTED_FIVE = 5;

    int CONNECTED_SIX = 6;

    int CONNECTED_SEVEN = 7;

}
