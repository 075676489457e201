/*
 * Response bean holding a return code and a list of permission entries, both exposed read-only.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;
import com.huawei.openalliance.ab.ppskit.beans.metadata.Permission;

import java.util.List;

@DataKeep
public class PermissionRsp extends RspBean {

    /**
     * 返回码
     */
    private int retcode = -1;

    /**
     * 权限信息列表
     */
    private List<Permission> permissions;

    /**
     * Returns -1 when the response set no return code.
     */
    public int getRetcode() {
        return retcode;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }
}
