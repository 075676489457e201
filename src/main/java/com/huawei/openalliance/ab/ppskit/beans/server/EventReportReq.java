/*
 * Request bean for reporting a list of ad events; its overridden getters supply the action name,
 * public key, URL path and service id for the request.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.ReqBean;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AdEvent;

import java.util.List;

/**
 * 事件上报请求信息
 */
@DataKeep
public class EventReportReq extends ReqBean {

    /**
     * contserver版本号
     */
    private String version__ = "3.4";

    /**
     * ppskit版本号
     */
    private String sdkversion__ = "3.4.45.304";

    /**
     * 事件列表
     */
    private List<AdEvent> event__;

    public EventReportReq() {
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes to that list show in
     * the request.
     */
    public EventReportReq(final List<AdEvent> event__) {
        this.event__ = event__;
    }

    @Override
    public String getAction() {
        return "action";
    }

    @Override
    public String getPublicKey() {
        return "e8376297c3d388fc297284a0f0df2d2492dede5f7508ddc37388b60c916cfbdc652ede8960ee229afefdf5a68afc42f9ea7ea175b8d6321ae6c2dee8594fe9d1424f9f8d103c5ee0";
    }

    @Override
    public String getUrlPath() {
        // Path on the server, ending with the same name that getAction returns.
        return "/contserver/newcontent/action";
    }

    @Override
    public String getServiceId() {
        return "100003";
    }

}
