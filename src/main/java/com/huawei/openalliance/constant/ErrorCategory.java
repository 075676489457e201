/*
 * Lists error category int codes 1 to 9, 12 and 13, plus a sparse run from 100 to 113. Values in
 * the gaps, such as 10 or 104, have no named constant.
 */
package com.huawei.openalliance.constant;

public interface ErrorCategory {
    int CODE_ONE = 1;

    int CODE_TWO = 2;

    int CODE_THREE = 3;

    int CODE_FOUR = 4;

    int CODE_FIVE = 5;

    int CODE_SIX = 6;

    int CODE_SEVEN = 7;

    int CODE_EIGHT = 8;

    int CODE_NINE = 9;

    int CODE_TWELVE = 12;

    int CODE_THIRTEEN = 13;

    int CODE_100 = 100;

    int CODE_101 = 101;

    int CODE_102 = 102;

    int CODE_103 = 103;

    int CODE_106 = 106;

    int CODE_107 = 107;

    int CODE_108 = 108;

    int CODE_113 = 113;
}
