/*
 * Encodes result states as 1 to 5, with -2 for unknown.
 */
package com.huawei.openalliance.constant;

public interface ResultStatus {

    int PENDING = 1;

    int SUCCESS = 2;

    int RUNNING = 3;

    int FAILED = 4;

    int CANCELLED = 5;

    int UNKNOWN = -2;
}
