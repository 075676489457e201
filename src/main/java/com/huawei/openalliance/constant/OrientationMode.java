/*
 * Numbers three orientation modes from 1 to 3.
 */
package com.huawei.openalliance.constant;

public interface OrientationMode {
    int ORIENTATION_ONE = 1;

    int ORIENTATION_TWO = 2;

    int ORIENTATION_THREE = 3;
}
