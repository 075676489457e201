// Stand-in for the torrono SDK class BaseBean: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class BaseBean {
    public java.lang.String compression;
    public java.lang.Float uploadLogRatio;
}
