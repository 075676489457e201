/*
 * Holds two choice codes as the strings "1" and "2", not as ints.
 */
package com.huawei.openalliance.constant;

public interface ChoiceFlag {
    String CHOICE_ONE = "1";

    String CHOICE_TWO = "2";
}
