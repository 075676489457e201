package ui.route;

import free.tube.premium.dzapk.R;

/** Texts of the subscriptions entrance and page: the sign-in prompt and the page title. */
public final class EntranceDestinations {
    public static final int ROUTE_SUBSCRIPTION = R.string.subscription_login_ask;
    public static final int subscriptionTitle = R.string.user_assets_subscriptions;
    public static final int title = subscriptionTitle;
    /** The all-subscriptions list's grid: one column, no spacing or padding. */
    public static final int columnCount = 1;
    public static final int gridSpacing = 0;
    public static final int padding = 0;

    private EntranceDestinations() {
    }
}
