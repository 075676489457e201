// Stand-in for the bytedance SDK class HttpCallBuilder: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.net.request;

public class HttpCallBuilder {
    public com.bytedance.sdk.component.net.HttpResponse execute() { return null; }
    public void setUrl(String url) { }
}
