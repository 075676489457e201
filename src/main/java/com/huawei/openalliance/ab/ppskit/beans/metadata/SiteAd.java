/*
 * Groups a package name with lists of Ad30 entries, CacheContentStatus entries and content id
 * strings; no accessors are declared.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.util.List;

@DataKeep
public class SiteAd {
    private List<Ad30> multiad;

    private String pkgname;

    private List<CacheContentStatus> cachecontentstatus;

    private List<String> todayNoShowContentid;
}
