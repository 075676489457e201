// Written for the build: ContentCallback with the members its callers use.
package ads.core;

public interface ContentCallback {
    java.util.List toCachedRecords(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1);
    java.util.List toContentRecords(java.lang.String a0, com.huawei.openalliance.ab.ppskit.beans.server.AdContentRsp a1);
}
