// Stand-in for the huawei SDK class AdProvider: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.metadata;

public class AdProvider {
}
