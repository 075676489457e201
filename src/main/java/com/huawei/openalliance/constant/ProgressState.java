/*
 * Numbers eight progress states consecutively from 0 to 7, one constant per value.
 */
package com.huawei.openalliance.constant;

public interface ProgressState {
    int PROGRESS_ZERO = 0;
    int PROGRESS_ONE = 1;
    int PROGRESS_TWO = 2;
    int PROGRESS_THREE = 3;
    int PROGRESS_FOUR = 4;
    int PROGRESS_FIVE = 5;
    int PROGRESS_SIX = 6;
    int PROGRESS_SEVEN = 7;

}
