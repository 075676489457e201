// Stand-in for the bytedance SDK class HttpRequest: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.component.net.request;

public class HttpRequest {
    public java.util.Map<String, Object> getExtras() { return new java.util.HashMap<>(); }
}
