// Stand-in for the huawei SDK class ba_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.constant;

public class ba_2 {
    public static final String HTTP = "HTTP";
    public static final String HTTPS = "HTTPS";
}
