// Stand-in for the huawei SDK class Response: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.net.http;

public class Response<T0> {
}
