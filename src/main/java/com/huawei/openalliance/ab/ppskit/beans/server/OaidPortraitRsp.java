package com.huawei.openalliance.ab.ppskit.beans.server;

import ch.Sensitive;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

/**
 * oaid画像请求-返回的响应信息
 */
@DataKeep
public class OaidPortraitRsp extends RspBean {
    /**
     * 返回码
     */
    private Integer retcode;

    /**
     * 用户画像信息
     */
    @Sensitive
    private String portraitInfos;

    /**
     * 接口报错时的错误信息。
     */
    private String errorMessage;
}
