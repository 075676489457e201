// Stand-in for the iab SDK class Position: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession.video;

public class Position {
    public static final String POSTROLL = "POSTROLL";
    public static final String PREROLL = "PREROLL";
    public static final String STANDALONE = "STANDALONE";
}
