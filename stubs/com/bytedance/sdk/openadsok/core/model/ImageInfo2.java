// Stand-in for the bytedance SDK class ImageInfo2: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class ImageInfo2 {
    public int getHeight() { return 0; }
    public <R> R getUrl() { return null; }
    public <R> R getWidth() { return null; }
}
