// Stand-in for the huawei SDK class PlayCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.hms.ads;

public class PlayCallback {
}
