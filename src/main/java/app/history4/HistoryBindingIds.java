package app.history4;

/** The local-history option dialog's binding variables, under the names it uses. */
public final class HistoryBindingIds {
    public static final int MANAGER = HistoryBindingVariables.l;
    public static final int CLICK_PROXY = HistoryBindingVariables.f;
    public static final int HANDLER = HistoryBindingVariables.c;
    public static final int ANIMATOR = HistoryBindingVariables.b;

    private HistoryBindingIds() {
    }
}
