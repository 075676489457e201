/*
 * Exposes a public map from string keys to string lists, with no accessors.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.util.List;
import java.util.Map;

@DataKeep
public class InstallReferrerWhiteList {

    public Map<String, List<String>> installReferrerWhiteList;
}
