// Stand-in for JsonUtil, an internal class of a bundled ad SDK copy whose source is not in the repo:
// a plain placeholder with only the members the copy calls.
package app.util3;

public class JsonUtil {
    public static <R> R fromJson(java.lang.String a0, java.lang.Class a1) { return null; }
    public static <R> R fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.apidesign.ApiAdData> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo> a1) { return null; }
    public static <R> R fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.parameter.AdSlotParam> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam fromJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.sourcefetch.SourceParam> a1) { return null; }
    public static java.util.List parseGenericJson(java.lang.String a0, java.lang.Class<java.util.List> a1, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.metadata.Permission> a2) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport parseJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam parseJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.metadata.ReduceDisturbRule parseJson(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.metadata.ReduceDisturbRule> a1) { return null; }
    public static com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam parseObject(java.lang.String a0, java.lang.Class<com.huawei.openalliance.ab.ppskit.beans.inner.BaseAdReqParam> a1) { return null; }
    public static String toJson(Object a0) { return null; }
    public static String toJson(com.huawei.openalliance.ab.ppskit.beans.inner.AdEventReport a0) { return null; }
    public static java.lang.String toJson(com.huawei.openalliance.ab.ppskit.beans.inner.AnalysisEventReport a0) { return null; }
    public static java.lang.String toJson(com.huawei.openalliance.ab.ppskit.beans.metadata.LocalChannelInfo a0) { return null; }
    public static String toJson(com.huawei.openalliance.ab.ppskit.beans.metadata.MetaData a0) { return null; }
    public static String toJson(com.huawei.openalliance.ab.ppskit.beans.metadata.ParamFromServer a0) { return null; }
    public static String toJson(com.huawei.openalliance.ab.ppskit.beans.server.AppConfigRsp a0) { return null; }
    public static String toJson(com.huawei.openalliance.ab.ppskit.db.bean.ContentRecord a0) { return null; }
    public static java.lang.String toJson(com.huawei.openalliance.ab.ppskit.inter.data.AppInfo a0) { return null; }
    public static String toJson(java.lang.Object a0) { return null; }
    public static String toJson(java.util.Map<java.lang.String,java.util.List<com.huawei.openalliance.ab.ppskit.beans.inner.AdContentData>> a0) { return null; }
}
