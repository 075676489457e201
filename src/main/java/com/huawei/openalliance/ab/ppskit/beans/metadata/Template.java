/*
 * Holds a template id and its content.
 */
package com.huawei.openalliance.ab.ppskit.beans.metadata;

import android.text.TextUtils;

import com.huawei.openalliance.ab.ppskit.annotations.DataKeep;

@DataKeep
public class Template {
    private String templateId;

    private String templateContent;

    /**
     * True only when both fields are non-null and non-empty; an id with empty content gives false.
     */
    public boolean isComplete() {
        return !TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateContent);
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTemplateContent() {
        return templateContent;
    }
}
