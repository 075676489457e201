// Stand-in for the bytedance SDK class ErrorMessages: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core;

public class ErrorMessages {
    public static <R> R getMessage(int a0) { return null; }
}
