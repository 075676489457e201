// Stand-in for the huawei SDK class VideoInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.beans.metadata;

public class VideoInfo {
}
