// Stand-in for the bytedance SDK class EventExtras: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.core.model;

public class EventExtras {
    public org.json.JSONObject toJson() { return null; }
}
