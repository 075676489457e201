// Stand-in for ConsentConfigRsp (the consent-config reply bean), an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package com.huawei.openalliance.ab.ppskit.beans.server;

public class ConsentConfigRsp {
}
