// Stand-in for the huawei SDK class RspBean: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.base;

public class RspBean {
}
