// Stand-in for the bytedance SDK class TaskRecord: a plain placeholder with only the members the bundled SDK copies call.
package com.bytedance.sdk.openadsok.preload.task;

public class TaskRecord<T0> {
    public android.util.Pair getInput(java.lang.Class<?> a0) { return null; }
}
