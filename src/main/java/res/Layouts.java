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
    /** The club page's title row and its code entry. */
    public static final int layout_vip_club_title = R.layout.layout_vip_club_title;
    public static final int layout_enter_page = R.layout.layout_vip_club_input_code;
}
