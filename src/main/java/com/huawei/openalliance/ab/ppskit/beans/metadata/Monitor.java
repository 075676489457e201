/*
 * Serializable holder pairing an event type with a list of URLs and a retry flag, all set and read
 * through plain accessors; retryFlag starts at 1 until setRetryFlag changes it.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import annotation.Sensitive;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

import java.io.Serializable;
import java.util.List;

@DataKeep
public class Monitor implements Serializable {
    private static final long serialVersionUID = -478373722166817617L;

    private String eventType;

    @Sensitive
    private List<String> url;

    private int retryFlag = 1;

    public String getEventType() {
        return eventType;
    }

    public void setRetryFlag(int retryFlag) {
        this.retryFlag = retryFlag;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getUrl.
     */
    public void setUrl(List<String> url) {
        this.url = url;
    }

    public List<String> getUrl() {
        return url;
    }

    public int getRetryFlag() {
        return retryFlag;
    }
}
