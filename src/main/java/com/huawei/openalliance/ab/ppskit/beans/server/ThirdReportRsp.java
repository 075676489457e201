/*
 * Response bean that only records an HTTP status code, set and read through its accessors.
 */
package com.huawei.openalliance.ab.ppskit.beans.server;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;
import com.huawei.openalliance.ab.ppskit.beans.base.RspBean;

@DataKeep
public class ThirdReportRsp extends RspBean {

    /**
     * Zero until set.
     */
    private int httpCode;

    public int getHttpCode() {
        return httpCode;
    }

    public void setHttpCode(final int httpCode) {
        this.httpCode = httpCode;
    }
}
