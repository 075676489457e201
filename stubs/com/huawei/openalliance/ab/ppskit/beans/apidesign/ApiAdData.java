// Stand-in for the huawei SDK class ApiAdData: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.apidesign;

public class ApiAdData {
}
