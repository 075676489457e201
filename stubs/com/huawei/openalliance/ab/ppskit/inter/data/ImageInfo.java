// Stand-in for the huawei SDK class ImageInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.inter.data;

public class ImageInfo {
}
