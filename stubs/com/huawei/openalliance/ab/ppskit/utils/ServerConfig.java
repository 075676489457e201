// Stand-in for the huawei SDK class ServerConfig: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.utils;

public class ServerConfig {
    public static java.lang.String a() { return null; }
    public static java.lang.String d() { return null; }
    public static java.lang.String e() { return null; }
}
