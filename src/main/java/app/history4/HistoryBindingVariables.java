package app.history4;

import history.BR;

/** The binding variables the history pages and option dialogs set (history BR). */
public final class HistoryBindingVariables {
    public static final int viewModel = BR.viewModel;
    /** The option dialog's child fragment manager. */
    public static final int l = BR.manager;
    /** The option dialog itself, which closes on an item click. */
    public static final int f = BR.handler;
    /** The option items' click handler (no layout variable takes it yet). */
    public static final int c = BR._all;
    /** The option panel's show/hide animator. */
    public static final int b = BR.adapter;

    private HistoryBindingVariables() {
    }
}
