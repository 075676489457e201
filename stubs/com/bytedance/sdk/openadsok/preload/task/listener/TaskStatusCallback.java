// Stand-in for the bytedance SDK class TaskStatusCallback (the preload task chain's listener): a plain placeholder with only the members the bundled
// SDK copies call; each step callback does nothing by itself.
package com.bytedance.sdk.openadsok.preload.task.listener;

import com.bytedance.sdk.openadsok.preload.task.TaskRecord;
import com.bytedance.sdk.openadsok.preload.task.TaskRequest;

public class TaskStatusCallback {
    public <T> void onChainComplete(TaskRecord<T> record, TaskRequest request) { }
    public <T> void onChainError(TaskRecord<T> record, TaskRequest request, Throwable error) { }
    public <T> void onError(TaskRecord<T> record, TaskRequest request, Throwable error) { }
    public <T> void onStart(TaskRecord<T> record, TaskRequest request) { }
    public <T> void onSuccess(TaskRecord<T> record, TaskRequest request) { }
}
