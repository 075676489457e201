// Stand-in for the huawei SDK class a_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.android.hms.ppskit;

public interface a_2 {
}
