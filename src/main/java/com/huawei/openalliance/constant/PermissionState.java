/*
 * Declares four permission state codes, 4, 5, 7 and 8, not in numeric order.
 */
package com.huawei.openalliance.constant;

public interface PermissionState {
    int PERMISSION_FOUR = 4;

    int PERMISSION_SEVEN = 7;

    int PERMISSION_FIVE = 5;

    int PERMISSION_EIGHT = 8;
}
