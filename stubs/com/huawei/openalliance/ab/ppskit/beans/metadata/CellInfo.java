// Stand-in for the huawei SDK class CellInfo: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class CellInfo {
    public int a(android.util.Pair<java.lang.Integer,android.util.Pair<java.lang.String,java.lang.String>> a0) { return 0; }
    public <R> R fill(android.util.Pair<java.lang.Integer,android.util.Pair<java.lang.String,java.lang.String>> a0) { return null; }
}
