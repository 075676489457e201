// Stand-in for the huawei SDK class AdSlotParam: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.parameter;

public class AdSlotParam {
    public int H() { return 0; }
    public com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam m() { return new AdSlotParam(); }
    public java.util.List<String> n() { return null; }
    public <R> R o(int a0) { return null; }
    public <R> R r() { return null; }
    public int s(java.lang.String a0) { return 0; }
    public <R> R setOaid(java.lang.String a0) { return null; }
    public <R> R setTrackLimited(java.lang.Boolean a0) { return null; }
    public int t(java.lang.Boolean a0) { return 0; }
    public int v(boolean a0) { return 0; }
    public static class Builder {
        public AdSlotParam D() { return new AdSlotParam(); }
        public Builder h(java.util.List<java.lang.String> a0) { return this; }
        public Builder t(int a0) { return this; }
        public Builder w(int a0) { return this; }
        public Builder l(java.lang.Boolean a0) { return this; }
        public Builder f(com.huawei.openalliance.ab.ppskit.beans.metadata.App a0) { return this; }
        public Builder k(int a0) { return this; }
        public Builder e(int a0) { return this; }
        public Builder m(java.lang.String a0) { return this; }
        public Builder g(java.lang.Boolean a0) { return this; }
        public Builder n(int a0) { return this; }
        public Builder r(int a0) { return this; }
        public Builder o(java.lang.String a0) { return this; }
    }
}
