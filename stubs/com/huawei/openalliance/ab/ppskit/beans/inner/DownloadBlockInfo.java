// Stand-in for the huawei SDK class DownloadBlockInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class DownloadBlockInfo {
}
