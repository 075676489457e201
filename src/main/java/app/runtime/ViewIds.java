package app.runtime;

import free.tube.premium.dzapk.R;

/** View ids of the risk module's views. */
public final class ViewIds {
    public static final int progress_bar = R.id.progress_bar;
}
