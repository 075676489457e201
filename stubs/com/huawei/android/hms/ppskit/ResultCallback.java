// Stand-in for the huawei SDK class ResultCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.android.hms.ppskit;

public class ResultCallback {
}
