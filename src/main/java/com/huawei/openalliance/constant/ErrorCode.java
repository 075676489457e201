/*
 * Collects error code ints as interface constants, which Java makes public, static and final.
 * Callers compile the literal values in, so changing a value means rebuilding those callers. Each
 * name spells out its own value, with MINUS marking a negative, so a code's name always matches
 * its number.
 */
package com.huawei.openalliance.constant;

public interface ErrorCode {
    /**
     * The negative codes from -1 to -10 run consecutively, with one constant per value.
     */
    int ERROR_MINUS_1 = -1;

    int ERROR_MINUS_2 = -2;

    int ERROR_MINUS_3 = -3;

    int ERROR_MINUS_4 = -4;

    int ERROR_MINUS_5 = -5;

    int ERROR_MINUS_6 = -6;

    int ERROR_MINUS_7 = -7;

    int ERROR_MINUS_8 = -8;

    int ERROR_MINUS_9 = -9;

    int ERROR_MINUS_10 = -10;

    int ERROR_200 = 200;

    int ERROR_201 = 201;

    int ERROR_204 = 204;

    int ERROR_206 = 206;

    int ERROR_400 = 400;

    int ERROR_401 = 401;

    int ERROR_402 = 402;

    int ERROR_403 = 403;

    int ERROR_407 = 407;

    int ERROR_408 = 408;

    int ERROR_421 = 421;

    int ERROR_423 = 423;

    int ERROR_424 = 424;

    int ERROR_425 = 425;

    int ERROR_432 = 432;

    int ERROR_442 = 442;

    int ERROR_494 = 494;

    int ERROR_496 = 496;

    int ERROR_497 = 497;

    int ERROR_498 = 498;

    int ERROR_499 = 499;

    int ERROR_500 = 500;

    /**
     * Declared between 500 and 600, out of numeric order; the declaration order has no effect on
     * the values.
     */
    int ERROR_MINUS_100 = -100;

    int ERROR_600 = 600;

    int ERROR_601 = 601;

    int ERROR_602 = 602;

    int ERROR_610 = 610;

    int ERROR_611 = 611;

    int ERROR_612 = 612;

    int ERROR_700 = 700;

    int ERROR_701 = 701;

    int ERROR_702 = 702;

    int ERROR_703 = 703;

    int ERROR_704 = 704;

    int ERROR_705 = 705;

    int ERROR_706 = 706;

    int ERROR_800 = 800;

    int ERROR_801 = 801;

    int ERROR_802 = 802;

    int ERROR_804 = 804;

    /**
     * The only codes below -100 are -301 and -302.
     */
    int ERROR_MINUS_301 = -301;

    int ERROR_MINUS_302 = -302;

    int ERROR_900 = 900;

    int ERROR_901 = 901;

    int ERROR_902 = 902;

    int ERROR_1001 = 1001;

    int ERROR_1100 = 1100;

    int ERROR_1200 = 1200;

    int ERROR_1201 = 1201;

    int ERROR_1202 = 1202;

    int ERROR_10000 = 10000;
}
