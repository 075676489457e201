/*
 * Holds share content: title, description, and share and icon URLs, the two URLs marked Sensitive;
 * no accessors are declared.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import annotation.Sensitive;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class ShareInfo {
    private String title;
    private String description;
    @Sensitive
    private String shareUrl;
    @Sensitive
    private String iconUrl;
}
