// Stand-in for the huawei SDK class ConfigSpHandler: a plain placeholder with only the members the bundled SDK copies call.
// The kit's settings store (its AdSettings); there is none here, so b() hands back null.
package com.huawei.openalliance.ab.ppskit.handlers;

public abstract class ConfigSpHandler implements ads.core.AdSettings {
    public static ConfigSpHandler b(android.content.Context a0) { return null; }

    /** The kit's ex-splash unique id. */
    public abstract String N();

    /** Whether an OAID record of this time is to be reported. */
    public abstract boolean a(long time);
}
