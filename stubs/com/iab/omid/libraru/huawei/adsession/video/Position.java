// Stand-in for the iab SDK class Position: a plain placeholder with only the members the bundled SDK copies call.
package com.iab.omid.libraru.huawei.adsession.video;

public enum Position {
    POSTROLL, PREROLL, MIDROLL, STANDALONE
}
