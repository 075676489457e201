// Stand-in for the bytedance SDK class NetworkManager: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.network;

public class NetworkManager {
    public static com.bytedance.sdk.component.net.request.HttpRequestBuilder getInstance() { return null; }
}
