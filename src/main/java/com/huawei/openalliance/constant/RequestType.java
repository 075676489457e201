/*
 * Numbers three request types from 1 to 3.
 */
package com.huawei.openalliance.constant;

public interface RequestType {
    int REQUEST_ONE = 1;

    int REQUEST_TWO = 2;

    int REQUEST_THREE = 3;
}
