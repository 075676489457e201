// Stand-in for the torrono SDK class Image: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class Image {
    public int h;
    public static java.lang.String url;
    public int w;
}
