// Stand-in for the huawei SDK class AppDataCollectionRsp: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.server;

public class AppDataCollectionRsp {
}
