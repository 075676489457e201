/*
 * Response bean for install authorization, exposing the return code, whether to show an in-app
 * request popup before install, and whether channel package data may be saved.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

/**
 * 安装授权-返回的响应信息
 */
@DataKeep
public class InstallAuthRsp extends RspBean {

    /**
     * 返回码
     */
    private int retcode;

    /**
     * 授权失败的原因。
     */
    private String reason;

    /**
     * 是否弹应用内申请弹窗，默认0。
     */
    private int popupBeforeInstall = 0;

    /**
     * 渠道包数据是否可保存。
     */
    private int channelInfoSaveLimit;

    public int getRetcode() {
        return retcode;
    }

    /**
     * Zero, the default, unless the response sets it.
     */
    public int getPopupBeforeInstall() {
        return popupBeforeInstall;
    }

    public int getChannelInfoSaveLimit() {
        return channelInfoSaveLimit;
    }
}
