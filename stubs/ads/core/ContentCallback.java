// Stand-in for ContentCallback, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package ads.core;

public interface ContentCallback {
    java.util.List toCachedRecords(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1);
    java.util.List toContentRecords(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1);
}
