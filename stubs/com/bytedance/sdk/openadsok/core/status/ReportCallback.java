// Stand-in for the bytedance SDK class ReportCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.status;

public class ReportCallback {
    public static <R> R apply(org.json.JSONObject a0) { return null; }
    public <R> R reload() { return null; }
}
