// Stand-in for the torrono SDK class Video: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class Video {
    public Object imp2_trackers;
    public Object imp5_trackers;
    public Object imp7_trackers;
    public Object imp_trackers;
    public Object impf_trackers;
    public java.lang.CharSequence url;
}
