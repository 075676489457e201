/*
 * Defines two download mode int codes, 1 and 2.
 */
package com.huawei.openalliance.constant;

public interface DownloadMode {
    int MODE_ONE = 1;

    int MODE_TWO = 2;
}
