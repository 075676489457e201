// Stand-in for the huawei SDK class TemplateRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.db.bean;

public class TemplateRecord {
    public <R> R c() { return null; }
    public void y(String templateId) { }
    public void z(String templateContent) { }
    public String x() { return null; }
}
