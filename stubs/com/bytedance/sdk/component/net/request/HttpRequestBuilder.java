// Stand-in for the bytedance SDK class HttpRequestBuilder: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.net.request;

public class HttpRequestBuilder {
    public <R> R addHeader(java.lang.String a0, java.lang.String a1) { return null; }
    public <R> R enqueue(Object a0) { return null; }
    public com.bytedance.sdk.component.net.HttpResponse execute() { return null; }
    public static com.bytedance.sdk.component.net.request.HttpRequestBuilder getClient() { return null; }
    public static <R> R newGetRequest() { return null; }
    public static com.bytedance.sdk.component.net.request.HttpRequestBuilder newPostRequest() { return null; }
    public static com.bytedance.sdk.component.net.request.HttpRequestBuilder post() { return null; }
    public <R> R setBody(java.lang.String a0) { return null; }
    public <R> R setExtras(java.util.Map<java.lang.String,java.lang.Object> a0) { return null; }
    public <R> R setJsonBody(org.json.JSONObject a0) { return null; }
    public <R> R setUrl(java.lang.String a0) { return null; }
}
