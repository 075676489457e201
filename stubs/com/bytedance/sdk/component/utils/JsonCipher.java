// Stand-in for the bytedance SDK class JsonCipher: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class JsonCipher {
    public static <R> R decrypt(java.lang.String a0) { return null; }
    public static <R> R encrypt(org.json.JSONObject a0) { return null; }
}
