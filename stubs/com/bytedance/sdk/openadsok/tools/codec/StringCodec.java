// Stand-in for the bytedance SDK class StringCodec: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.tools.codec;

public class StringCodec {
    public static String decode(java.lang.Object a0) { return null; }
    public static java.lang.String digest(java.lang.String a0) { return null; }
}
