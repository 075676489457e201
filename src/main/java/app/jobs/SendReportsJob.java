package app.jobs;

import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonObject;
import com.vungle.warrem.VungleApiClient;

import java.io.IOException;
import java.util.List;

import app.vision.AdSettings;
import o80.ApiResponse;
import r80.ReportRepository;
import r80.Storage;

public class SendReportsJob implements Job2 {
    public static final String JOB_TAG = "s80.k";
    public ReportRepository repository;
    public VungleApiClient apiClient;

    public SendReportsJob(ReportRepository repository, VungleApiClient apiClient) {
        this.repository = repository;
        this.apiClient = apiClient;
    }

    public static LayoutRes buildRequest(boolean sendAll) {
        Bundle extras = new Bundle();
        extras.putBoolean("sendAll", sendAll);
        return new LayoutRes(JOB_TAG)
                .setExtras(extras)
                .setPriority(5)
                .setReschedulePolicy(30000L, 1);
    }

    @Override
    public int runJob(Bundle extras, AdSlotBase job) {
        List<AdSettings> adSettingsList;

        if (extras.getBoolean("sendAll", false)) {
            adSettingsList = repository.getAllReports().get();
        } else {
            adSettingsList = repository.getPendingReports().get();
        }

        if (adSettingsList == null) {
            return 1;
        }

        int processed = 0;
        try {
            for (AdSettings report : adSettingsList) {
                ApiResponse<JsonObject> apiResponse = apiClient.B(report.getUrl()).A();
                if (apiResponse.code() == 200) {
                    repository.markSent(report);
                } else {
                    report.setStatus(3);
                    repository.save(report);

                    long delay = apiClient.t(apiResponse);
                    if (delay > 0) {
                        // schedule a delayed retry and reschedule this job
                        job.schedule(SendReportsJob.buildRequest(false)
                                .setDelay(delay)
                        );
                        return 1;
                    }
                }
                processed++;
            }
            return 0;
        } catch (IOException exception) {
            Log.d(JOB_TAG, "SendReportsJob: IOEx");
            for (AdSettings report : adSettingsList.subList(processed, adSettingsList.size())) {
                report.setStatus(3);
                try {
                    repository.save(report);
                } catch (Storage.StorageException ex) {
                    return 1;
                }
            }
            Log.e(JOB_TAG, Log.getStackTraceString(exception));
            return 2;
        } catch (Storage.StorageException exception) {
            return 1;
        }
    }
}
