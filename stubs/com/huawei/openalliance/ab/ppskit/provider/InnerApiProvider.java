// Stand-in for the huawei SDK class InnerApiProvider: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.provider;

public class InnerApiProvider {
    public static java.lang.String e(android.content.Context a0, java.lang.String a1) { return null; }
}
