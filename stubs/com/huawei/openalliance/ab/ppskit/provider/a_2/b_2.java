// Stand-in for the huawei SDK class b_2: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.provider.a_2;

public class b_2 {
}
