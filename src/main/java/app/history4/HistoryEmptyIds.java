package app.history4;

import free.tube.premium.dzapk.R;

/** Icons of the history shelf's empty state, per tab. */
public final class HistoryEmptyIds {
    public static final int recent = R.drawable.ic_settings_history;
    public static final int local = R.drawable.ic_settings_history;

    private HistoryEmptyIds() {
    }
}
