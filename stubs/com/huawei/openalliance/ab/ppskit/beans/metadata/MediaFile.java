// Stand-in for the huawei SDK's media-file bean of an ad's metadata: a plain placeholder with only the members the
// bundled SDK copies call (j = the MIME type).
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class MediaFile {
    public String j() { return null; }
}
