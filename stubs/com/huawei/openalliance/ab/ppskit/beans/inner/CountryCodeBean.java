// Stand-in for the huawei SDK class CountryCodeBean: a plain placeholder with only the members the bundled SDK copies call.
package com.huawei.openalliance.ab.ppskit.beans.inner;

public class CountryCodeBean {
    public CountryCodeBean() {}
    public CountryCodeBean(android.content.Context a0) {}
    public <R> R a() { return null; }
    public <R> R getCountryCode() { return null; }
}
