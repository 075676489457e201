// Stand-in for the huawei SDK class DelayInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class DelayInfo {
    public <R> R C() { return null; }
    public <R> R getTimeRecord() { return null; }
}
