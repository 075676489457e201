// Stand-in for the huawei SDK class XRInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class XRInfo {
    public java.lang.String getFileName() { return null; }
    public com.huawei.openalliance.ab.ppskit.beans.metadata.ImageInfo getImageInfo() { return null; }
    public java.lang.String getModelFileName() { return null; }
}
