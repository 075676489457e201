// Stand-in for the huawei SDK class AppInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.inter.data;

public class AppInfo {
}
