package app.jobs;

import android.os.Bundle;

public class InitJob implements Job2 {

    public interface InitCallback {
        void onInit();
    }


    public static final String JOB_TAG = "s80.i";
    public InitCallback callback;

    public InitJob(InitCallback callback) {
        this.callback = callback;
    }

    public static LayoutRes buildRequest(String appId) {
        Bundle extras = new Bundle();
        extras.putString("appId", appId);
        return new LayoutRes(JOB_TAG)
                .setExtras(extras)
                .setUpdateCurrent(true)
                .setPriority(4);
    }


    @Override
    public int runJob(Bundle extras, AdSlotBase job) {
        if (extras.getString("appId", null) == null) {
            return 1;
        }
        callback.onInit();
        return 0;
    }
}
