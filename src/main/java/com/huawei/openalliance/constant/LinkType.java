/*
 * Names link types as lower-case strings, apart from camel-case "arDetail", so comparisons must
 * use the exact text.
 */
package com.huawei.openalliance.constant;

public interface LinkType {
    String DOWNLOAD = "download";

    String QUICK_APP = "quickapp";

    String AD_CONTENT_INTERFACE = "adcontentinterface";

    String AR_DETAIL = "arDetail";

    String APP = "app";

    String APP_MARKET = "appmarket";

    String APP_MINI_MARKET = "appminimarket";

    String JSSDK_INTERFACE = "jssdkinterface";

    String WEB = "web";
}
