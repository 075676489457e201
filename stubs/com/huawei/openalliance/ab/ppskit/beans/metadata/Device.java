// Stand-in for the huawei SDK class Device: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class Device {
    public Device() {}
    public Device(android.content.Context context, boolean full) {}
}
