// Stand-in for the bytedance SDK class HttpCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.net.callback;

public class HttpCallback {
    public void onFailure(com.bytedance.sdk.component.net.request.HttpRequest a0, java.io.IOException a1) { }
    public void onResponse(com.bytedance.sdk.component.net.request.HttpRequest a0, com.bytedance.sdk.component.net.HttpResponse a1) { }
    public com.bytedance.sdk.openadsok.events.AdResponse2 requestSync(org.json.JSONObject a0) { return null; }
    public void sendBidRequest(org.json.JSONObject a0, com.bytedance.sdk.openadsok.core.BidLoadCallback a1) { }
}
