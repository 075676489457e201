// Stand-in for the bytedance SDK class TaskStatusCallback: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.task.listener;

public class TaskStatusCallback {
    public void onChainComplete(com.bytedance.sdk.openadsok.preload.task.TaskRecord a0, com.bytedance.sdk.openadsok.preload.task.TaskRequest a1) { }
    public void onChainError(com.bytedance.sdk.openadsok.preload.task.TaskRecord a0, com.bytedance.sdk.openadsok.preload.task.TaskRequest a1, java.lang.Throwable a2) { }
    public void onError(com.bytedance.sdk.openadsok.preload.task.TaskRecord a0, com.bytedance.sdk.openadsok.preload.task.TaskRequest a1, java.lang.Throwable a2) { }
    public void onStart(com.bytedance.sdk.openadsok.preload.task.TaskRecord a0, com.bytedance.sdk.openadsok.preload.task.TaskRequest a1) { }
    public void onSuccess(com.bytedance.sdk.openadsok.preload.task.TaskRecord a0, com.bytedance.sdk.openadsok.preload.task.TaskRequest a1) { }
}
