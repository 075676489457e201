package res;

import free.tube.premium.dzapk.R;

/** The base_impl module's data-bound layouts. */
public final class Layouts {
    public static final int layout_empty_view = R.layout.layout_empty_view;
    public static final int layout_error_view = R.layout.layout_error_view;
    public static final int layout_loading_round = R.layout.layout_loading_round;
    public static final int layout_loading_view = R.layout.layout_loading_view;
    public static final int layout_tool_bar = R.layout.layout_tool_bar;
    /** The account manager page and its rows. */
    public static final int page = R.layout.fragment_account_manager;
    public static final int item = R.layout.item_account_manager;
}
