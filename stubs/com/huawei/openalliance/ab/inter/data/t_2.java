// Stand-in for the huawei SDK class t_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.inter.data;

public class t_2 {
    public t_2() {}
    public t_2(java.lang.Object a0, java.lang.Object a1) {}
}
