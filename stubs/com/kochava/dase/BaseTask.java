// Stand-in for the Kochava SDK's task base (the SDK is not available here): a task's finished and
// running state, waking it again on the main looper; it reaches no server (fetches and requests
// answer null, which checkError reports as an error).
package com.kochava.dase;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

abstract class BaseTask implements Runnable {
    final TaskContext ctx;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile boolean finished;
    private volatile boolean running;

    BaseTask(TaskContext ctx, boolean running) {
        this.ctx = ctx;
        this.running = running;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRunning() {
        return running;
    }

    public void reset() {
        finished = false;
        running = false;
    }

    public void cancel() {
        handler.removeCallbacks(this);
        running = false;
    }

    final void finish() {
        finished = true;
    }

    final void complete() {
        finished = true;
        running = false;
    }

    final void markComplete() {
        running = false;
    }

    final void wake(long delayMillis) {
        running = true;
        handler.postDelayed(this, delayMillis);
    }

    final String fetchJson(String url, boolean get) {
        return null;
    }

    final void fillPayload(int action, JSONObject payload, JSONObject data) {
        CoreUtils.putValue("action", action, payload);
        CoreUtils.putValue("data", data, payload);
    }

    final JSONObject sendRequest(int action, Object url, JSONObject payload) {
        return null;
    }

    final boolean checkError(JSONObject response, boolean retry) {
        return response == null;
    }
}
