// Stand-in for the bytedance SDK class ConfigUrls: a plain placeholder with only the members the bundled SDK copies
// call; it names no config server.
package com.bytedance.sdk.openadsok.utils;

public class ConfigUrls {
    public static String getConfigUrl(String param) { return null; }
}
