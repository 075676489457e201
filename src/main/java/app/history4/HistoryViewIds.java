package app.history4;

import free.tube.premium.dzapk.R;

/** The main screen's page container the history list opens in. */
public final class HistoryViewIds {
    public static final int container = R.id.fragment_container;

    private HistoryViewIds() {
    }
}
