// Stand-in for the bytedance SDK class AdExtra: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class AdExtra {
    public <R> R setCount(int a0) { return null; }
    public <R> R setInterval(int a0) { return null; }
    public <R> R setMessage(java.lang.String a0) { return null; }
    public <R> R setType(int a0) { return null; }
}
