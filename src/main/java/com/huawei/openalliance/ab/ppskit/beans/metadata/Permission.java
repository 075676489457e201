/*
 * Read-only holder exposing a permission label and a group description through getters; no setters
 * are declared.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class Permission {

    private String permissionLabel;

    private String groupDesc;

    public String getPermissionLabel() {
        return permissionLabel;
    }

    public String getGroupDesc() {
        return groupDesc;
    }

}
