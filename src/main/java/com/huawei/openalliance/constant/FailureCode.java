/*
 * Holds two negative failure codes, -38 and -100.
 */
package com.huawei.openalliance.constant;

public interface FailureCode {
    int CLIENT_ERROR = -38;

    int GENERAL_ERROR = -100;
}
