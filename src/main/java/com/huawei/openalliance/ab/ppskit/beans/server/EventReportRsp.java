/*
 * Response bean for event reporting that holds the per-event results, read and written through a
 * plain getter and setter.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;
import com.huawei.openalliance.ab.ppskit.beans.metadata.AdEventResult;

import java.util.List;

/**
 * 事件上报响应信息
 */
@DataKeep
public class EventReportRsp extends RspBean {

    /**
     * 事件上报结果
     */
    private List<AdEventResult> result;

    public List<AdEventResult> getResult() {
        // Returns null until the field is set.
        return result;
    }

    public void setResult(List<AdEventResult> result) {
        this.result = result;
    }

}
