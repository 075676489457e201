/*
 * Identifies the SDK variant both by string name and by int code.
 */
package com.huawei.openalliance.constant;

/**
 * 不同形态
 */
public interface SdkVariant {

    /**
     * full类型
     */
    String FULL_SDK = "full_sdk";

    /**
     * lite类型
     */
    String LITE_SDK = "lite_sdk";

    /**
     * dyn类型
     */
    String DYN_SDK = "dyn_sdk";

    /**
     * Code 0 has no variant comment, and the dyn string has no matching int code here.
     */
    int SDK_ZERO = 0;

    /**
     * full类型
     */
    int SDK_ONE = 1;

    /**
     * lite类型
     */
    int SDK_TWO = 2;

}
