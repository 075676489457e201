package app.runtime;

/**
 * Binding variables of the risk module's pages (its BR): the page's view model ("vm"), and the two
 * values the minimalist setting page hands to its account header (risk.BR.clickProxy and
 * risk.BR.innerAdapter, as MinimalistSettingActivity names them).
 */
public final class BindingIds {
    public static final int _all = 0;
    public static final int viewModel = 27;
    public static final int selectedMode = 20;
    public static final int level = 16;

    private BindingIds() {
    }
}
