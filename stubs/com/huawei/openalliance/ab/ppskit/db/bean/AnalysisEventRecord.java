// Stand-in for the huawei SDK class AnalysisEventRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class AnalysisEventRecord extends EventRecord {
}
