/*
 * Builds TaskStatusCallback objects that tasks in the update chain invoke on start, success, error
 * and chain events, and each callback writes flags, timings, URLs and error messages into a
 * PackageStatistic. Every callback finds its target in two steps: the request key selects the
 * statistics from StatisticManager, and the channel of the UpdatePackage in the task's recorded
 * input selects the per-channel entry. That input is read under either PatchDownloadTask or
 * PackageDownloadTask and cast to a Pair of Uri and UpdatePackage. Start and end stamps come from
 * SystemClock.uptimeMillis, so durations are differences of two stamps. The report listener passes
 * the gathered statistics to StatisticReporter.
 */
package com.bytedance.sdk.openadsok.preload.geckox.statistic;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.openadsok.preload.task.listener.TaskStatusCallback;
import com.bytedance.sdk.openadsok.preload.task.TaskRecord;
import com.bytedance.sdk.openadsok.preload.task.TaskRequest;
import com.bytedance.sdk.openadsok.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsok.preload.geckox.tasks.PackageDownloadTask;
import com.bytedance.sdk.openadsok.preload.geckox.tasks.PatchDownloadTask;
import com.bytedance.sdk.openadsok.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsok.preload.geckox.statistic.model.PackageStatistic;
import com.bytedance.sdk.openadsok.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsok.preload.geckox.utils.AppInfoUtils;

/**
 * Callbacks that record the outcome and timing of each update step into the per-channel statistics.
 */
class StatisticListeners {
    /**
     * Returns a callback for the update check result of one channel. It has no onStart override,
     * so it records only the end time and outcome, not a start time.
     */
    public static TaskStatusCallback createCheckUpdateListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                // Reads the input stored for PatchDownloadTask. A null result would throw
                // NullPointerException at pair.second, and a second element that is not an
                // UpdatePackage would throw ClassCastException.
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.checkUpdateSuccess = false;
                // uptimeMillis counts milliseconds since boot, not including deep sleep. It is
                // only meaningful when compared with another uptime stamp and is never a
                // wall-clock time.
                statistic.checkUpdateEndTime = SystemClock.uptimeMillis();
                // Throwable.getMessage may return null, and in that case the stored error message
                // is null too.
                statistic.checkUpdateErrorMessage = throwable.getMessage();
            }

            // Sets the flag to true even if an earlier error set it to false, so the last callback
            // to run for a channel decides the stored outcome.
            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                // The flag and checkUpdateEndTime are both set on success.
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.checkUpdateSuccess = true;
                statistic.checkUpdateEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback that tracks one full package download. onStart fills in identity and
     * start time, and onSuccess or onError closes it with an end time. The duration is end minus
     * start: a start of 12000 and an end of 12850 give 850 ms, provided the same PackageStatistic
     * comes back for the same key and channel.
     */
    public static TaskStatusCallback createDownloadListener(final Context context) {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // pair.first holds the download Uri. Its string form is stored with the error so
                // that each failure names the address that failed.
                String uri = ((Uri) pair.first).toString();
                statistic.fullPackageDownloadSuccess = false;
                statistic.fullPackageDownloadEndTime = SystemClock.uptimeMillis();
                // Failures are appended rather than replaced, and onSuccess does not clear the
                // list. Two failed attempts followed by a success leave two records and a true
                // success flag.
                statistic.fullPackageDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, throwable.getMessage()));
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                // Only the flag and end time change here. The URL and start time written by
                // onStart stay as they were.
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.fullPackageDownloadSuccess = true;
                statistic.fullPackageDownloadEndTime = SystemClock.uptimeMillis();
            }

            // Runs before the download finishes and records what is being fetched and when, so the
            // later success or error callback only has to add the outcome.
            @Override
            public <T> void onStart(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onStart(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.fullPackageUrl = ((Uri) pair.first).toString();
                // This is the only place the captured context is used: app information is attached
                // when the download begins.
                statistic.appInfo = AppInfoUtils.getAppInfo(context);
                statistic.fullPackageDownloadStartTime = SystemClock.uptimeMillis();
                // getFullPackage() is dereferenced without a check, so an UpdatePackage with no
                // full package throws NullPointerException here.
                statistic.fullPackageId = ((UpdatePackage) pair.second).getFullPackage().getId();
                statistic.channel = ((UpdatePackage) pair.second).getChannel();
                // TextUtils.isEmpty treats null and the empty string alike. A package with no
                // access key or group name leaves any value already in the statistic untouched
                // instead of clearing it.
                if (!TextUtils.isEmpty(((UpdatePackage) pair.second).getAccessKey())) {
                    statistic.accessKey = ((UpdatePackage) pair.second).getAccessKey();
                }
                if (!TextUtils.isEmpty(((UpdatePackage) pair.second).getGroupName())) {
                    statistic.groupName = ((UpdatePackage) pair.second).getGroupName();
                }
            }
        };
    }

    /**
     * Returns a callback that hands the key's statistics to StatisticReporter with the config
     * captured here. It reports on chain completion, on chain error and on any single task error,
     * so a run that delivers more than one of these events reports more than once.
     */
    public static TaskStatusCallback createReportListener(final GeckoConfig geckoConfig) {
        return new TaskStatusCallback() {
            @Override
            public <T> void onChainComplete(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onChainComplete(taskRecord, taskRequest);
                // Reports the statistics object for the whole request key, not one channel, so
                // every channel gathered under that key is sent together.
                StatisticReporter.report(geckoConfig, StatisticManager.obtain(taskRequest.getKey()));
            }

            @Override
            public <T> void onChainError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onChainError(taskRecord, taskRequest, throwable);
                StatisticReporter.report(geckoConfig, StatisticManager.obtain(taskRequest.getKey()));
            }

            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                StatisticReporter.report(geckoConfig, StatisticManager.obtain(taskRequest.getKey()));
            }
        };
    }

    /**
     * Returns a callback for the patch check step. It shares patchSuccess and patchErrorMessage
     * with the patch apply listener, so whichever step finishes last decides those values. Each
     * step keeps its own end time.
     */
    public static TaskStatusCallback createPatchCheckListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // A check failure sets patchSuccess to false, but a later successful apply step
                // would set it back to true.
                statistic.patchSuccess = false;
                statistic.patchCheckEndTime = SystemClock.uptimeMillis();
                // Can be null when the throwable carries no message.
                statistic.patchErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.patchSuccess = true;
                statistic.patchCheckEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback for patch downloads, built like the full package download callback but
     * writing the patch fields. Unlike that callback, it does not copy the access key or group
     * name.
     */
    public static TaskStatusCallback createPatchDownloadListener(final Context context) {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // The failed Uri is kept so that each record in patchDownloadFailRecords
                // identifies the address that was tried.
                String uri = ((Uri) pair.first).toString();
                statistic.patchDownloadSuccess = false;
                statistic.patchDownloadEndTime = SystemClock.uptimeMillis();
                // Each failed attempt adds one record. With three failures and then a success, the
                // list holds three entries and patchDownloadSuccess is true.
                statistic.patchDownloadFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(uri, throwable.getMessage()));
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.patchDownloadSuccess = true;
                statistic.patchDownloadEndTime = SystemClock.uptimeMillis();
            }

            // Fills in the patch URL, app info, start time and ids before the download runs, so
            // the end callbacks only add the outcome and end time.
            @Override
            public <T> void onStart(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onStart(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.patchUrl = ((Uri) pair.first).toString();
                statistic.appInfo = AppInfoUtils.getAppInfo(context);
                statistic.patchDownloadStartTime = SystemClock.uptimeMillis();
                // Both getPatch() and getFullPackage() are dereferenced, so the UpdatePackage
                // needs both parts set or a NullPointerException is thrown.
                statistic.patchId = ((UpdatePackage) pair.second).getPatch().getId();
                statistic.fullPackageId = ((UpdatePackage) pair.second).getFullPackage().getId();
                statistic.channel = ((UpdatePackage) pair.second).getChannel();
            }
        };
    }

    /**
     * Returns a callback for applying a patch. It writes patchApplyEndTime, which is separate from
     * patchCheckEndTime, but it shares the patchSuccess flag and error message with the check
     * step.
     */
    public static TaskStatusCallback createPatchApplyListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // A failure here sets patchSuccess to false even if the check step had already set
                // it to true.
                statistic.patchSuccess = false;
                statistic.patchApplyEndTime = SystemClock.uptimeMillis();
                statistic.patchErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.patchSuccess = true;
                statistic.patchApplyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback for the resource download step. It reads its input under
     * PackageDownloadTask and writes only the resourceDownload fields.
     */
    public static TaskStatusCallback createResourceDownloadListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.resourceDownloadSuccess = false;
                statistic.resourceDownloadEndTime = SystemClock.uptimeMillis();
                // Stores the throwable's message, which may be null.
                statistic.resourceDownloadErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.resourceDownloadSuccess = true;
                statistic.resourceDownloadEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback for the resource apply step, which records the outcome and end time in
     * the resourceApply fields.
     */
    public static TaskStatusCallback createResourceApplyListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // These fields are also written by the callback from
                // createFullPackageDownloadListener, so with both attached the later event sets
                // the stored values.
                statistic.resourceApplySuccess = false;
                statistic.resourceApplyEndTime = SystemClock.uptimeMillis();
                statistic.resourceApplyErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.resourceApplySuccess = true;
                statistic.resourceApplyEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback for the full package check step. It reads its input under
     * PatchDownloadTask and writes the fullPackage outcome, message and end time.
     */
    public static TaskStatusCallback createFullPackageCheckListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.fullPackageSuccess = false;
                // The message is written before the end time here, but both are plain field
                // stores, so their order does not change the result.
                statistic.fullPackageErrorMessage = throwable.getMessage();
                statistic.fullPackageEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.fullPackageSuccess = true;
                statistic.fullPackageEndTime = SystemClock.uptimeMillis();
            }
        };
    }

    /**
     * Returns a callback that handles chain completion, chain error and task error, and writes the
     * resourceApply fields in each case. For one channel, a later event overwrites the flag and
     * end time set by an earlier one.
     */
    public static TaskStatusCallback createFullPackageDownloadListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onChainComplete(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onChainComplete(taskRecord, taskRequest);
                // Reads under PackageDownloadTask, so this callback needs that task's Pair of Uri
                // and UpdatePackage to be recorded before the chain ends.
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                statistic.resourceApplySuccess = true;
                statistic.resourceApplyEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onChainError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onChainError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // A chain error sets the flag to false even if a completion event had set it to
                // true before.
                statistic.resourceApplySuccess = false;
                statistic.resourceApplyEndTime = SystemClock.uptimeMillis();
                statistic.resourceApplyErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PackageDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // Same writes as the chain error case, but triggered by a single task failure.
                statistic.resourceApplySuccess = false;
                statistic.resourceApplyEndTime = SystemClock.uptimeMillis();
                statistic.resourceApplyErrorMessage = throwable.getMessage();
            }
        };
    }

    /**
     * Returns a callback that sets the fullPackage outcome when the chain completes or fails, and
     * also on a single task error. onSuccess only forwards to the superclass, so one task
     * succeeding does not change the statistic.
     */
    public static TaskStatusCallback createFullPackageApplyListener() {
        return new TaskStatusCallback() {
            @Override
            public <T> void onChainComplete(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onChainComplete(taskRecord, taskRequest);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // Only chain completion marks the full package as successful here, and
                // fullPackageEndTime is stamped at that moment.
                statistic.fullPackageSuccess = true;
                statistic.fullPackageEndTime = SystemClock.uptimeMillis();
            }

            @Override
            public <T> void onSuccess(TaskRecord<T> taskRecord, TaskRequest taskRequest) {
                super.onSuccess(taskRecord, taskRequest);
            }

            @Override
            public <T> void onChainError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onChainError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // Writes the same fields as onError below, so whichever of the two runs last
                // decides the stored end time and message.
                statistic.fullPackageSuccess = false;
                statistic.fullPackageEndTime = SystemClock.uptimeMillis();
                statistic.fullPackageErrorMessage = throwable.getMessage();
            }

            @Override
            public <T> void onError(TaskRecord<T> taskRecord, TaskRequest taskRequest, Throwable throwable) {
                super.onError(taskRecord, taskRequest, throwable);
                Pair pair = taskRecord.getInput(PatchDownloadTask.class);
                PackageStatistic statistic = StatisticManager.obtain(taskRequest.getKey()).getPackageStatistic(((UpdatePackage) pair.second).getChannel());
                // A task error records failure at once, without waiting for the chain to end.
                statistic.fullPackageSuccess = false;
                statistic.fullPackageEndTime = SystemClock.uptimeMillis();
                statistic.fullPackageErrorMessage = throwable.getMessage();
            }
        };
    }
}
