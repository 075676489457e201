package app.jobs;

import android.text.TextUtils;

import com.vungle.warrem.VungleApiClient;

import i80.Network;

import j80.ConfigStore;

import m80.ConfigService;

import r80.JobManager;
import r80.ReportRepository;

import java.util.concurrent.ExecutorService;

public class DefaultJobCreator implements JobCreator {
    public final Network network;
    public final ReportRepository repository;
    public final JobManager jobManager;
    public final InitJob.InitCallback initCallback;
    public final VungleApiClient apiClient;
    public final ConfigStore configStore;
    public final com.vungle.warrem.b_2 analytics;
    public final ConfigService service;
    public final ExecutorService executor;


    public DefaultJobCreator(ReportRepository repository,
                             JobManager jobManager,
                             VungleApiClient apiClient,
                             ConfigStore configStore,
                             InitJob.InitCallback initCallback,
                             com.vungle.warrem.b_2 analytics,
                             Network network,
                             ConfigService service,
                             ExecutorService executor) {

        this.repository = repository;
        this.jobManager = jobManager;
        this.initCallback = initCallback;
        this.apiClient = apiClient;
        this.configStore = configStore;
        this.analytics = analytics;
        this.network = network;

        this.service = service;
        this.executor = executor;
    }

    @Override
    public Job2 createJob(String tag) throws JobException {
        if (TextUtils.isEmpty(tag)) {
            throw new JobException("Job tag is null");
        }
        if (tag.startsWith(InitJob.JOB_TAG)) {
            return new InitJob(initCallback);
        } else if (tag.startsWith(DownloadApi.JOB_TAG)) {
            return new DownloadApi(analytics, network);
        } else if (tag.startsWith(SendReportsJob.JOB_TAG)) {
            return new SendReportsJob(repository, apiClient);
        } else if (tag.startsWith(ConfigCancelledException.JOB_TAG)) {
            return new ConfigCancelledException(jobManager, repository, analytics);
        } else if (tag.startsWith(Ad.JOB_TAG)) {
            return new Ad(configStore);
        } else if (tag.startsWith(ConfigJob.JOB_TAG)) {
            return new ConfigJob(service);
        } else if (tag.startsWith(AnalyticsJob.JOB_TAG)) {
            return new AnalyticsJob(apiClient, repository, executor, analytics);
        } else {
            throw new JobException("Unknown Job Type " + tag);
        }
    }
}
