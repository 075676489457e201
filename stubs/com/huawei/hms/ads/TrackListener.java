// Stand-in for the huawei SDK class TrackListener: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class TrackListener {
}
