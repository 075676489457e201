/*
 * Holds the single method name string used to request a native ad.
 */
package com.huawei.openalliance.constant;

public interface JsbNativeAdMethod {
    String REQ_NATIVE_AD = "jsbReqNativeAd";
}
