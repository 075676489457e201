/*
 * Holds five string fields filled through chained setters. The private constructor makes create()
 * the only way to get an instance, and each setter returns that same object so calls can be linked
 * in one expression.
 */
package com.bytedance.sdk.openadsok.core.status;

public class RequestParams {
    public String key;
    public String value;
    public String category;
    public String label;
    public String extra;

    private RequestParams() {
    }

    public static RequestParams create() {
        return new RequestParams();
    }

    public RequestParams setKey(String str) {
        this.key = str;
        return this;
    }

    public RequestParams setValue(String str) {
        this.value = str;
        return this;
    }

    public RequestParams setCategory(String str) {
        this.category = str;
        return this;
    }

    public RequestParams setLabel(String str) {
        this.label = str;
        return this;
    }

    public RequestParams setExtra(String str) {
        this.extra = str;
        return this;
    }
}
