// Stand-in for the huawei SDK class ConfigSpHandler: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.handlers;

public class ConfigSpHandler {
    public static <R> R b(android.content.Context a0) { return null; }
}
