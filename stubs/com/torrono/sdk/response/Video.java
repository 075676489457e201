// Stand-in for the torrono SDK class Video: a plain placeholder with only the members the bundled SDK copies call.
package com.torrono.sdk.response;

public class Video {
    public java.util.List<String> imp2_trackers;
    public java.util.List<String> imp5_trackers;
    public java.util.List<String> imp7_trackers;
    public java.util.List<String> imp_trackers;
    public java.util.List<String> impf_trackers;
    public String url;
}
