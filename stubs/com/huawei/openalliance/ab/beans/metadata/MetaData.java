// Stand-in for the huawei SDK class MetaData: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.beans.metadata;

public class MetaData {
    public <R> R t() { return null; }
}
