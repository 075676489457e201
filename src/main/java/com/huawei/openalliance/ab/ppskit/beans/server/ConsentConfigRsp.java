/*
 * Response bean carrying a return code, a consent-popup flag and a list of ad providers.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AdProvider;

import eh.DownloadApi;

import java.util.List;

@DataKeep
public class ConsentConfigRsp extends RspBean {

    /**
     * Defaults to -1 until a response sets it.
     */
    private int retcode = -1;

    //服务端返回是否需要弹窗，默认需要弹窗。
    private int isNeedConsent = DownloadApi.NEED_CONSENT.getValue();

    private List<AdProvider> companies;
}
