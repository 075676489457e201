/*
 * Holds two JS API name strings, "loadAd" and "splashOT".
 */
package com.huawei.openalliance.constant;

public interface JsApiName {
    String LOAD_AD = "loadAd";

    String SPLASH_OT = "splashOT";

}
