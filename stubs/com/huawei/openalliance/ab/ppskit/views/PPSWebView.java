// Stand-in for the huawei SDK class PPSWebView: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.views;

public class PPSWebView {
}
