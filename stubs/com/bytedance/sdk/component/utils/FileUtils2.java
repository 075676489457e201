// Stand-in for the bytedance SDK class FileUtils2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.utils;

public class FileUtils2 {
    public static <R> R delete(java.io.File a0) { return null; }
}
