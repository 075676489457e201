/*
 * Pairs each status value with its string form, 0 with "0" and 1 with "1", for int or text fields.
 */
package com.huawei.openalliance.constant;

public interface StatusPair {
    /**
     * status为0
     */
    int ZERO_VALUE = 0;

    /**
     * status为0
     */
    String ZERO_STRING = "0";

    /**
     * status为1
     */
    int ONE_VALUE = 1;

    /**
     * status为1
     */
    String ONE_STRING = "1";
}
