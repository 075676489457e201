/*
 * Groups timeout and retry int values, where -1 stands for no timeout. Only TIMEOUT_SECONDS names
 * a unit.
 */
package com.huawei.openalliance.constant;

public interface TimingConfig {
    int TIMEOUT_NONE = -1;

    int TIMEOUT_ONE = 1;

    int TIMEOUT_SECONDS = 60;

    int TIMEOUT_THREE = 3;

    int TIMEOUT_EIGHT = 8;

    int TIMEOUT_NINE = 9;

    int RETRY_SEVEN = 7;

    int TIMEOUT_TWELVE = 12;
}
