// Stand-in for the bytedance SDK class TaskRequest: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.task;

public class TaskRequest {
    public String getKey() { return null; }
}
