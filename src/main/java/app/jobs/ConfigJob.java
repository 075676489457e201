package app.jobs;

import android.os.Bundle;

import m80.ConfigService;

public class ConfigJob implements Job2 {
    public static final String JOB_TAG = "j";
    public ConfigService service;

    public ConfigJob(ConfigService service) {
        this.service = service;
    }

    public static LayoutRes buildRequest() {
        return new LayoutRes(JOB_TAG)
                .setPriority(2);
    }

    @Override
    public int runJob(Bundle bundle, AdSlotBase adSlotBase) {
        service.refresh();
        return 0;
    }
}
