// Stand-in for the huawei SDK class AdditionalInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class AdditionalInfo {
    public AdditionalInfo() {}
    public AdditionalInfo(android.content.Context context, String packageName, int count) {}
}
