// Stand-in for the bytedance SDK class FilterWord: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok;

public class FilterWord {
    public <R> R getId() { return null; }
}
