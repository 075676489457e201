/*
 * Numbers layout modes from 1 to 14 with gaps at 8 and 11, plus -1 for no mode.
 */
package com.huawei.openalliance.constant;

public interface LayoutMode {

    int MODE_NONE = -1;

    int MODE_ONE = 1;

    int MODE_TWO = 2;

    int MODE_THREE = 3;

    int MODE_FOUR = 4;

    int MODE_FIVE = 5;

    int MODE_SIX = 6;

    int MODE_SEVEN = 7;

    int MODE_NINE = 9;

    int MODE_TEN = 10;

    int MODE_TWELVE = 12;

    int MODE_THIRTEEN = 13;

    int MODE_FOURTEEN = 14;
}
